/*
 * Runnable that calls CirclesActivity.refreshComments on the activity passed to create, each time
 * it is run.
 */
package com.meltedex.seller.ui.activity;

final class CirclesRunnable implements Runnable {
    private final CirclesActivity activity;

    private CirclesRunnable(CirclesActivity circlesActivity) {
        this.activity = circlesActivity;
    }

    public static Runnable create(CirclesActivity circlesActivity) {
        return new CirclesRunnable(circlesActivity);
    }

    @Override
    public void run() {
        this.activity.refreshComments();
    }
}
