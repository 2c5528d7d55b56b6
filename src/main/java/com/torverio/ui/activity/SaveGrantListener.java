/*
 * Permission callback that, once storage access is granted, tells ImagePagerActivity to save the
 * image on the current page; built through create and passed to PermissionUtils.checkPer.
 */
package com.torverio.ui.activity;

import com.torverio.utils.permission.OnGrantCallBack;

final class SaveGrantListener implements OnGrantCallBack {


    private final ImagePagerActivity activity;

    private SaveGrantListener(ImagePagerActivity activity){
        this.activity = activity;
    }

    public static OnGrantCallBack create(ImagePagerActivity activity){
        return new SaveGrantListener(activity);
    }

    @Override
    public void onGranted() {
        activity.saveCurrentImage();
    }
}
