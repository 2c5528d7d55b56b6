package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Routes a click to collect on the GoodsDetailActivity given to create; each create call
 * returns a new instance.
 */
final class GoodsDetailCollectClickListener implements View.OnClickListener {
    private final GoodsDetailActivity activity;

    private GoodsDetailCollectClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(GoodsDetailActivity activity) {
        return new GoodsDetailCollectClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.collect(view);
    }
}
