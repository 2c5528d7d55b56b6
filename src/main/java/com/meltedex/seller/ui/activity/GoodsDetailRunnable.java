package com.meltedex.seller.ui.activity;

/**
 * Runs cacheImagePath on whichever thread executes it; this class does no thread switching of its
 * own.
 */
final class GoodsDetailRunnable implements Runnable {
    private final GoodsDetailActivity activity;

    private GoodsDetailRunnable(GoodsDetailActivity goods_detail_activity) {
        this.activity = goods_detail_activity;
    }

    public static Runnable create(GoodsDetailActivity goods_detail_activity) {
        return new GoodsDetailRunnable(goods_detail_activity);
    }

    @Override
    public void run() {
        this.activity.cacheImagePath();
    }
}
