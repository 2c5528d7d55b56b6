/*
 * RxJava Action1 that hands each emitted value to PayWebActivity.handleRefreshEvent.
 */
package com.meltedex.seller.ui.activity;

import rx.functions.Action1;

final class PayWebIntegerCallback implements Action1 {
    private final PayWebActivity activity;

    private PayWebIntegerCallback(PayWebActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(PayWebActivity activity) {
        return new PayWebIntegerCallback(activity);
    }

    @Override
    public void call(Object value) {
        // The raw Action1 takes Object; a non-Integer value throws ClassCastException here, and
        // null passes through the cast unchanged.
        this.activity.handleRefreshEvent((Integer) value);
    }
}
