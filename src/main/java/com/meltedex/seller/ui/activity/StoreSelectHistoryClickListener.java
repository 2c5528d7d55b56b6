/*
 * Routes each click to onHistoryRequest on one StoreSelectActivity, passing the clicked view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for StoreSelectActivity's onClickListener lambda
final class StoreSelectHistoryClickListener implements View.OnClickListener {
    private final StoreSelectActivity activity;

    private StoreSelectHistoryClickListener(StoreSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new listener; nothing is shared between instances.
     */
    public static View.OnClickListener create(StoreSelectActivity activity) {
        return new StoreSelectHistoryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onHistoryRequest(view);
    }
}
