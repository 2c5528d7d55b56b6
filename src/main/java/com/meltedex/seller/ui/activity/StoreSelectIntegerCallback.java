package com.meltedex.seller.ui.activity;

import d.c.b_2;

final class StoreSelectIntegerCallback implements b_2 {
    private final StoreSelectActivity activity;

    private StoreSelectIntegerCallback(StoreSelectActivity activity) {
        this.activity = activity;
    }

    public static b_2 create(StoreSelectActivity activity) {
        return new StoreSelectIntegerCallback(activity);
    }

    @Override
    public void call(Object arg) {
        // An argument that is not an Integer throws ClassCastException here, before the activity
        // sees it.
        activity.handleResultCode((Integer) arg);
    }
}
