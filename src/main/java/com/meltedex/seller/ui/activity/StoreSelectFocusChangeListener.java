/*
 * Relays focus changes to onFocusChange on one StoreSelectActivity, passing the view and whether
 * it gained or lost focus.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for StoreSelectActivity's onFocusChangeListener lambda (search focus)
final class StoreSelectFocusChangeListener implements View.OnFocusChangeListener {
    private final StoreSelectActivity activity;

    private StoreSelectFocusChangeListener(StoreSelectActivity activity) {
        this.activity = activity;
    }

    public static View.OnFocusChangeListener create(StoreSelectActivity activity) {
        return new StoreSelectFocusChangeListener(activity);
    }

    /**
     * Runs both when focus is gained and when it is lost; hasFocus tells them apart, and both
     * cases are forwarded.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        activity.onFocusChange(view, hasFocus);
    }
}
