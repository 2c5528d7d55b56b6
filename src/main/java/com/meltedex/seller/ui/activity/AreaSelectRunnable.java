/*
 * Runnable that calls AreaSelectActivity.checkStoragePermission each time it runs, so the check
 * can be scheduled wherever a Runnable is accepted.
 */
package com.meltedex.seller.ui.activity;

final class AreaSelectRunnable implements Runnable {
    private final AreaSelectActivity activity;

    private AreaSelectRunnable(AreaSelectActivity areaSelectActivity) {
        this.activity = areaSelectActivity;
    }

    public static Runnable create(AreaSelectActivity areaSelectActivity) {
        return new AreaSelectRunnable(areaSelectActivity);
    }

    @Override
    public void run() {
        this.activity.checkStoragePermission();
    }
}
