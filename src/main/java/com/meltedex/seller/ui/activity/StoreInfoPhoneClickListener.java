/*
 * Each click calls editPhone on one StoreInfoActivity, passing the clicked view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for StoreInfoActivity's onClickListener (edit phone)
final class StoreInfoPhoneClickListener implements View.OnClickListener {
    /**
     * Final, so the listener stays bound to the activity given to create.
     */
    private final StoreInfoActivity activity;

    private StoreInfoPhoneClickListener(StoreInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(StoreInfoActivity activity) {
        return new StoreInfoPhoneClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.editPhone(view);
    }
}
