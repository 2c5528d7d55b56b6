package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Routes a click to back on the GoodsDetailActivity given to create, passing the view
 * unchanged.
 */
final class GoodsDetailFirstClickListener implements View.OnClickListener {
    private final GoodsDetailActivity activity;

    private GoodsDetailFirstClickListener(GoodsDetailActivity goods_detail_activity) {
        this.activity = goods_detail_activity;
    }

    public static View.OnClickListener create(GoodsDetailActivity goods_detail_activity) {
        return new GoodsDetailFirstClickListener(goods_detail_activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.back(view);
    }
}
