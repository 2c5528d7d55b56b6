package com.meltedex.seller.ui.activity;

final class CirclesIntegerConsumer implements d.c.b_2 {
    private final CirclesActivity activity;

    private CirclesIntegerConsumer(CirclesActivity circlesActivity) {
        this.activity = circlesActivity;
    }

    public static d.c.b_2 create(CirclesActivity circlesActivity) {
        return new CirclesIntegerConsumer(circlesActivity);
    }

    /**
     * Casts to Integer for removeClickedItem. A non-Integer value throws ClassCastException.
     */
    @Override
    public void call(Object obj) {
        this.activity.removeClickedItem((Integer) obj);
    }
}
