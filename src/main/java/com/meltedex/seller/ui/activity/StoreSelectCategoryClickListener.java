/*
 * Routes each click to onCategoryClick on the StoreSelectActivity given to create, with the
 * clicked view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for StoreSelectActivity's onClickListener (category picker)
final class StoreSelectCategoryClickListener implements View.OnClickListener {
    /**
     * Final, so the listener stays tied to one activity instance.
     */
    private final StoreSelectActivity activity;

    private StoreSelectCategoryClickListener(StoreSelectActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(StoreSelectActivity activity) {
        return new StoreSelectCategoryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onCategoryClick(view);
    }
}
