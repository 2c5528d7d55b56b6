package com.meltedex.seller.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the adapter view, clicked row view, position and row id unchanged to onGridItemClick; the
 * activity decides what the position means.
 */
final class GoodsDetailItemClickListener implements AdapterView.OnItemClickListener {
    private final GoodsDetailActivity activity;

    private GoodsDetailItemClickListener(GoodsDetailActivity goods_detail_activity) {
        this.activity = goods_detail_activity;
    }

    public static AdapterView.OnItemClickListener create(GoodsDetailActivity goods_detail_activity) {
        return new GoodsDetailItemClickListener(goods_detail_activity);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        this.activity.onGridItemClick(adapterView, view, i, j);
    }
}
