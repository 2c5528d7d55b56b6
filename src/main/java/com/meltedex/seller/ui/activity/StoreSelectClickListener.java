/*
 * Sends each click to clearHistory on the StoreSelectActivity passed to create, with the clicked
 * view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for StoreSelectActivity's onClickListener lambda (clear history)
final class StoreSelectClickListener implements View.OnClickListener {
    private final StoreSelectActivity activity;

    private StoreSelectClickListener(StoreSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * The private constructor leaves this factory as the sole way to build one.
     */
    public static View.OnClickListener create(StoreSelectActivity activity) {
        return new StoreSelectClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.clearHistory(view);
    }
}
