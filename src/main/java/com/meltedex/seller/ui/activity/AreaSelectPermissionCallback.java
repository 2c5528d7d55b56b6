/*
 * Grant callback that behaves like AreaSelectGrantCallback: onGranted calls
 * AreaSelectActivity.loadAreaData on the activity supplied to create.
 */
package com.meltedex.seller.ui.activity;

import com.torverio.utils.permission.OnGrantCallBack;

final class AreaSelectPermissionCallback implements OnGrantCallBack {
    private final AreaSelectActivity activity;

    private AreaSelectPermissionCallback(AreaSelectActivity areaSelectActivity) {
        this.activity = areaSelectActivity;
    }

    public static OnGrantCallBack create(AreaSelectActivity areaSelectActivity) {
        return new AreaSelectPermissionCallback(areaSelectActivity);
    }

    @Override
    public void onGranted() {
        this.activity.loadAreaData();
    }
}
