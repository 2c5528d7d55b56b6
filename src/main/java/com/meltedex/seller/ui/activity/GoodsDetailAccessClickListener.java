package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards the clicked view to GoodsDetailActivity.dialPhone on the captured activity.
 */
final class GoodsDetailAccessClickListener implements View.OnClickListener {
    private final GoodsDetailActivity activity;

    private GoodsDetailAccessClickListener(GoodsDetailActivity goods_detail_activity) {
        this.activity = goods_detail_activity;
    }

    public static View.OnClickListener create(GoodsDetailActivity goods_detail_activity) {
        return new GoodsDetailAccessClickListener(goods_detail_activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.dialPhone(view);
    }
}
