/*
 * Each click calls editContent on the StoreInfoActivity given to create, with the clicked view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for StoreInfoActivity's onClickListener (edit content/desc)
final class StoreInfoContentClickListener implements View.OnClickListener {
    /**
     * Never reassigned, so every click of this listener reaches the same activity.
     */
    private final StoreInfoActivity activity;

    private StoreInfoContentClickListener(StoreInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(StoreInfoActivity activity) {
        return new StoreInfoContentClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.editContent(view);
    }
}
