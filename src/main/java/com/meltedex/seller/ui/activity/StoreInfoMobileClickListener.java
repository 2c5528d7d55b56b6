/*
 * Each click calls editMobile on the StoreInfoActivity passed to create, with the clicked view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class StoreInfoMobileClickListener implements View.OnClickListener {
    private final StoreInfoActivity activity;

    private StoreInfoMobileClickListener(StoreInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new listener on every call.
     */
    public static View.OnClickListener create(StoreInfoActivity activity) {
        return new StoreInfoMobileClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.editMobile(view);
    }
}
