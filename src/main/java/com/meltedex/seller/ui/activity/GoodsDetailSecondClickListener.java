package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Routes a click to collect on the GoodsDetailActivity given to create; each create call
 * returns a new instance.
 */
final class GoodsDetailSecondClickListener implements View.OnClickListener {
    private final GoodsDetailActivity activity;

    private GoodsDetailSecondClickListener(GoodsDetailActivity goods_detail_activity) {
        this.activity = goods_detail_activity;
    }

    public static View.OnClickListener create(GoodsDetailActivity goods_detail_activity) {
        return new GoodsDetailSecondClickListener(goods_detail_activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.collect(view);
    }
}
