/*
 * RxJava Action1 that casts each emitted item to Integer and passes it to
 * BasicWebActivity.onPaymentResult.
 */
package com.meltedex.seller.ui.activity;

final class BasicWebIntegerConsumer implements rx.functions.Action1 {
    private final BasicWebActivity activity;

    private BasicWebIntegerConsumer(BasicWebActivity basicWebActivity) {
        this.activity = basicWebActivity;
    }

    public static rx.functions.Action1 create(BasicWebActivity basicWebActivity) {
        return new BasicWebIntegerConsumer(basicWebActivity);
    }

    @Override
    public void call(Object obj) {
        // An emission of any other type throws ClassCastException here.
        this.activity.onPaymentResult((Integer) obj);
    }
}
