/*
 * Permission callback that starts AreaSelectActivity.loadAreaData when onGranted fires; the
 * activity is fixed at construction through create.
 */
package com.meltedex.seller.ui.activity;

import com.torverio.utils.permission.OnGrantCallBack;

final class AreaSelectGrantCallback implements OnGrantCallBack {
    private final AreaSelectActivity activity;

    private AreaSelectGrantCallback(AreaSelectActivity areaSelectActivity) {
        this.activity = areaSelectActivity;
    }

    public static OnGrantCallBack create(AreaSelectActivity areaSelectActivity) {
        return new AreaSelectGrantCallback(areaSelectActivity);
    }

    @Override
    public void onGranted() {
        this.activity.loadAreaData();
    }
}
