/*
 * Runs GoodsDetailActivity.cacheImagePath once per run call, so that method can be posted or
 * scheduled wherever a Runnable is accepted.
 */
package com.meltedex.seller.ui.activity;

final class GoodsDetailRunnable implements Runnable {
    private final GoodsDetailActivity activity;

    private GoodsDetailRunnable(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(GoodsDetailActivity activity) {
        return new GoodsDetailRunnable(activity);
    }

    @Override
    public void run() {
        this.activity.cacheImagePath();
    }
}
