/*
 * Wraps one ContentActivity so that its finishIfNoResponse check can be handed to any API that
 * takes a Runnable.
 */
package com.meltedex.seller.ui.activity;

/**
 * Runs ContentActivity.finishIfNoResponse when executed. Only create builds instances.
 */
final class ContentLoadRunnable implements Runnable {
    private final ContentActivity activity;

    private ContentLoadRunnable(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public static Runnable create(ContentActivity contentActivity) {
        return new ContentLoadRunnable(contentActivity);
    }

    @Override
    public void run() {
        this.activity.finishIfNoResponse();
    }
}
