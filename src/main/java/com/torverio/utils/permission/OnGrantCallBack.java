package com.torverio.utils.permission;

/**
 * Called once every requested permission is held.
 */
public interface OnGrantCallBack {
    void onGranted();
}
