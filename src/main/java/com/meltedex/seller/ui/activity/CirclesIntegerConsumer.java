/*
 * Action1 that casts every emitted object to Integer and passes it to
 * CirclesActivity.removeClickedItem; emitting another type throws ClassCastException.
 */
package com.meltedex.seller.ui.activity;

final class CirclesIntegerConsumer implements rx.functions.Action1 {
    private final CirclesActivity activity;

    private CirclesIntegerConsumer(CirclesActivity circlesActivity) {
        this.activity = circlesActivity;
    }

    public static rx.functions.Action1 create(CirclesActivity circlesActivity) {
        return new CirclesIntegerConsumer(circlesActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.removeClickedItem((Integer) obj);
    }
}
