/*
 * Action1 subscriber that casts each emitted value to Integer and forwards it to
 * CircleUserInfoActivity.onReplyRemoved; a value of another type fails with ClassCastException.
 */
package com.meltedex.seller.ui.activity;

final class CircleUserInfoIntegerConsumer implements rx.functions.Action1 {
    private final CircleUserInfoActivity activity;

    private CircleUserInfoIntegerConsumer(CircleUserInfoActivity circleUserInfoActivity) {
        this.activity = circleUserInfoActivity;
    }

    public static rx.functions.Action1 create(CircleUserInfoActivity circleUserInfoActivity) {
        return new CircleUserInfoIntegerConsumer(circleUserInfoActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onReplyRemoved((Integer) obj);
    }
}
