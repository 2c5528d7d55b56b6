/*
 * Each click calls editName on the StoreInfoActivity given to create, passing the clicked view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for StoreInfoActivity's onClickListener (edit name)
final class StoreInfoNameClickListener implements View.OnClickListener {
    private final StoreInfoActivity activity;

    private StoreInfoNameClickListener(StoreInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static View.OnClickListener create(StoreInfoActivity activity) {
        return new StoreInfoNameClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.editName(view);
    }
}
