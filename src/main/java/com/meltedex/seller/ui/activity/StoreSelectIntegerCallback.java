/*
 * Adapts an RxJava Action1 to onFinishSignal on one StoreSelectActivity, handing over each emitted
 * value as an Integer.
 */
package com.meltedex.seller.ui.activity;

import rx.functions.Action1;

final class StoreSelectIntegerCallback implements Action1 {
    private final StoreSelectActivity activity;

    private StoreSelectIntegerCallback(StoreSelectActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(StoreSelectActivity activity) {
        return new StoreSelectIntegerCallback(activity);
    }

    @Override
    public void call(Object arg) {
        // The raw Action1 accepts any Object; a non-Integer value throws ClassCastException here,
        // while null passes the cast unchanged.
        activity.onFinishSignal((Integer) arg);
    }
}
