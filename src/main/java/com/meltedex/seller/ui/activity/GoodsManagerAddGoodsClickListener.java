/*
 * Binds GoodsManagerActivity.onAddGoodsClick to a view: create stores the activity in a final
 * field, and each click calls that method once.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards the clicked view to GoodsManagerActivity.onAddGoodsClick on the captured activity.
 */
final class GoodsManagerAddGoodsClickListener implements View.OnClickListener {
    /**
     * This strong reference keeps the activity reachable for as long as a view holds this
     * listener.
     */
    private final GoodsManagerActivity activity;

    private GoodsManagerAddGoodsClickListener(GoodsManagerActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(GoodsManagerActivity activity) {
        return new GoodsManagerAddGoodsClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onAddGoodsClick(view);
    }
}
