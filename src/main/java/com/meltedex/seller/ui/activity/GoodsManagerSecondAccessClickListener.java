package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Calls a static method on GoodsManagerActivity, passing the captured activity explicitly as the
 * first argument, then the clicked view.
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
        GoodsManagerActivity.handleSecondAccessClick(this.activity, view);
    }
}
