/*
 * Adapts one GoodsDetailActivity method to View.OnClickListener: create captures the activity, and
 * every click is passed on with no filtering or state of its own.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards the clicked view to GoodsDetailActivity.dialPhone on the captured activity.
 */
final class GoodsDetailDialPhoneClickListener implements View.OnClickListener {
    private final GoodsDetailActivity activity;

    private GoodsDetailDialPhoneClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static View.OnClickListener create(GoodsDetailActivity activity) {
        return new GoodsDetailDialPhoneClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.dialPhone(view);
    }
}
