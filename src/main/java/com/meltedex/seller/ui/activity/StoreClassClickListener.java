/*
 * Sends each click to returnSelection on one StoreClassActivity, with the clicked view as the only
 * argument.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for StoreClassActivity's onClickListener lambda (category selection)
final class StoreClassClickListener implements View.OnClickListener {
    /**
     * Held strongly and never reassigned, so the activity stays reachable while a view keeps this
     * listener.
     */
    private final StoreClassActivity activity;

    private StoreClassClickListener(StoreClassActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(StoreClassActivity activity) {
        return new StoreClassClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.returnSelection(view);
    }
}
