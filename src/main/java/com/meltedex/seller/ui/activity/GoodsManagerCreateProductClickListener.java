/*
 * Turns GoodsManagerActivity.onCreateProductClick into a click listener: create fixes the target
 * activity, and onClick hands each clicked view straight to it, so repeated clicks all reach the
 * activity.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards the clicked view to GoodsManagerActivity.onCreateProductClick on the captured activity.
 */
final class GoodsManagerCreateProductClickListener implements View.OnClickListener {
    private final GoodsManagerActivity activity;

    private GoodsManagerCreateProductClickListener(GoodsManagerActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new instance.
     */
    public static View.OnClickListener create(GoodsManagerActivity activity) {
        return new GoodsManagerCreateProductClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onCreateProductClick(view);
    }
}
