/*
 * Each click calls editYear on the StoreInfoActivity given to create, passing the clicked view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for StoreInfoActivity's onClickListener (edit year)
final class StoreInfoYearClickListener implements View.OnClickListener {
    private final StoreInfoActivity activity;

    private StoreInfoYearClickListener(StoreInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The private constructor leaves this factory as the sole entry.
     */
    public static View.OnClickListener create(StoreInfoActivity activity) {
        return new StoreInfoYearClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.editYear(view);
    }
}
