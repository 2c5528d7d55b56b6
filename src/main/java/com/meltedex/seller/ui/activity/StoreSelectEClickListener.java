package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for StoreSelectActivity's onClickListener (size)
final class StoreSelectEClickListener implements View.OnClickListener {
    /**
     * A strong reference, so the activity stays reachable while the size view keeps this listener.
     */
    private final StoreSelectActivity activity;

    private StoreSelectEClickListener(StoreSelectActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(StoreSelectActivity activity) {
        return new StoreSelectEClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSizeClick(view);
    }
}
