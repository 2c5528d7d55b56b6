/*
 * Wraps GoodsManagerActivity.onUnpublishClick as a View.OnClickListener whose only state is the
 * activity passed to create, and it makes no check of its own before the call.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards the clicked view to GoodsManagerActivity.onUnpublishClick on the captured activity.
 */
final class GoodsManagerUnpublishClickListener implements View.OnClickListener {
    private final GoodsManagerActivity activity;

    private GoodsManagerUnpublishClickListener(GoodsManagerActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new listener.
     */
    public static View.OnClickListener create(GoodsManagerActivity activity) {
        return new GoodsManagerUnpublishClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onUnpublishClick(view);
    }
}
