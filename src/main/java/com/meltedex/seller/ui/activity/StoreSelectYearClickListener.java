/*
 * Each click calls onYearClick on the StoreSelectActivity given to create, passing the clicked
 * view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class StoreSelectYearClickListener implements View.OnClickListener {
    private final StoreSelectActivity activity;

    private StoreSelectYearClickListener(StoreSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static View.OnClickListener create(StoreSelectActivity activity) {
        return new StoreSelectYearClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onYearClick(view);
    }
}
