/*
 * Each click calls pickBusinessLicense on the StoreInfoActivity given to create, passing the
 * clicked view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for StoreInfoActivity's onClickListener (pick business license)
final class StoreInfoBusinessLicenseClickListener implements View.OnClickListener {
    /**
     * Fixed once; the listener keeps a strong reference to that activity for as long as it lives.
     */
    private final StoreInfoActivity activity;

    private StoreInfoBusinessLicenseClickListener(StoreInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(StoreInfoActivity activity) {
        return new StoreInfoBusinessLicenseClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.pickBusinessLicense(view);
    }
}
