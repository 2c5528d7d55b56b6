package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Routes a click to dialMobile on the GoodsDetailActivity given to create; each create call
 * returns a new instance.
 */
final class GoodsDetailFourthClickListener implements View.OnClickListener {
    private final GoodsDetailActivity activity;

    private GoodsDetailFourthClickListener(GoodsDetailActivity goods_detail_activity) {
        this.activity = goods_detail_activity;
    }

    public static View.OnClickListener create(GoodsDetailActivity goods_detail_activity) {
        return new GoodsDetailFourthClickListener(goods_detail_activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.dialMobile(view);
    }
}
