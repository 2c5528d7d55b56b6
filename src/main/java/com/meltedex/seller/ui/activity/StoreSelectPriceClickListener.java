/*
 * Routes each click to onPriceClick on the StoreSelectActivity given to create, with the clicked
 * view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for StoreSelectActivity's onClickListener (price dialog)
final class StoreSelectPriceClickListener implements View.OnClickListener {
    /**
     * Held strongly and never reassigned for the listener's lifetime.
     */
    private final StoreSelectActivity activity;

    private StoreSelectPriceClickListener(StoreSelectActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(StoreSelectActivity activity) {
        return new StoreSelectPriceClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onPriceClick(view);
    }
}
