package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Routes a click to back on the GoodsDetailActivity given to create, passing the view
 * unchanged.
 */
final class GoodsDetailBackClickListener implements View.OnClickListener {
    private final GoodsDetailActivity activity;

    private GoodsDetailBackClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(GoodsDetailActivity activity) {
        return new GoodsDetailBackClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.back(view);
    }
}
