package com.torverio.utils.permission;

/**
 * A grant callback that is also told when the user refuses.
 */
public interface OnPermissionCallBack extends OnGrantCallBack {
    void onDenyed();
}
