package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards the clicked view to GoodsDetailActivity.dialPhone on the captured activity.
 */
final class GoodsDetailAccessClickListener implements View.OnClickListener {
    private final GoodsDetailActivity activity;

    private GoodsDetailAccessClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(GoodsDetailActivity activity) {
        return new GoodsDetailAccessClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.dialPhone(view);
    }
}
