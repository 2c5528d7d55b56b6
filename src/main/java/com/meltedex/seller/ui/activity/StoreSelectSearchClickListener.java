/*
 * Routes each click to onSearchClick on the StoreSelectActivity given to create, passing the
 * clicked view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for StoreSelectActivity's onClickListener (search panel)
final class StoreSelectSearchClickListener implements View.OnClickListener {
    private final StoreSelectActivity activity;

    private StoreSelectSearchClickListener(StoreSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new instance bound to the given activity.
     */
    public static View.OnClickListener create(StoreSelectActivity activity) {
        return new StoreSelectSearchClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSearchClick(view);
    }
}
