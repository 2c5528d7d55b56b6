package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Routes a click to dialMobile on the GoodsDetailActivity given to create; each create call
 * returns a new instance.
 */
final class GoodsDetailDialMobileClickListener implements View.OnClickListener {
    private final GoodsDetailActivity activity;

    private GoodsDetailDialMobileClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(GoodsDetailActivity activity) {
        return new GoodsDetailDialMobileClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.dialMobile(view);
    }
}
