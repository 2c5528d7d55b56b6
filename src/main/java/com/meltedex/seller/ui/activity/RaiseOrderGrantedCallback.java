/*
 * Permission callback for RaiseOrderActivity: when the permission helper reports a grant through
 * onGranted, it calls loadAreas.
 */
package com.meltedex.seller.ui.activity;

import com.torverio.utils.permission.OnGrantCallBack;

final class RaiseOrderGrantedCallback implements OnGrantCallBack {
    private final RaiseOrderActivity activity;

    private RaiseOrderGrantedCallback(RaiseOrderActivity activity) {
        this.activity = activity;
    }

    public static OnGrantCallBack create(RaiseOrderActivity activity) {
        return new RaiseOrderGrantedCallback(activity);
    }

    @Override
    public void onGranted() {
        // Only the granted path reaches the activity through this class.
        this.activity.loadAreas();
    }
}
