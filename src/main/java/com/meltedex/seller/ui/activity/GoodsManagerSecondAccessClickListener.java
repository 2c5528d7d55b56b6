package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards the clicked view to GoodsManagerActivity.onUnpublishClick on the captured activity.
 */
final class GoodsManagerSecondAccessClickListener implements View.OnClickListener {
    private final GoodsManagerActivity activity;

    private GoodsManagerSecondAccessClickListener(GoodsManagerActivity goods_manager_activity) {
        this.activity = goods_manager_activity;
    }

    public static View.OnClickListener create(GoodsManagerActivity goods_manager_activity) {
        return new GoodsManagerSecondAccessClickListener(goods_manager_activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onUnpublishClick(view);
    }
}
