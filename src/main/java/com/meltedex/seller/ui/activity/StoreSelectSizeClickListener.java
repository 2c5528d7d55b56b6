/*
 * Routes each click to onSizeClick on one StoreSelectActivity, passing the clicked view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for StoreSelectActivity's onClickListener (size)
final class StoreSelectSizeClickListener implements View.OnClickListener {
    /**
     * Final, so every click of this listener reaches the same activity.
     */
    private final StoreSelectActivity activity;

    private StoreSelectSizeClickListener(StoreSelectActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(StoreSelectActivity activity) {
        return new StoreSelectSizeClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSizeClick(view);
    }
}
