/*
 * Runnable that calls ContentActivity.confirmDiscard when run; the activity is bound once through
 * create.
 */
package com.meltedex.seller.ui.activity;

final class ContentReloadRunnable implements Runnable {
    private final ContentActivity activity;

    private ContentReloadRunnable(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public static Runnable create(ContentActivity contentActivity) {
        return new ContentReloadRunnable(contentActivity);
    }

    @Override
    public void run() {
        this.activity.confirmDiscard();
    }
}
