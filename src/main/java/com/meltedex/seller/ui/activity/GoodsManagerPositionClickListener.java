package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.ui.adapter.OnItemClickListener;

/**
 * Forwards the selected position, its item object and the view to onSortItemSelected; the position
 * is passed on without any check.
 */
final class GoodsManagerPositionClickListener implements OnItemClickListener {
    private final GoodsManagerActivity activity;

    private GoodsManagerPositionClickListener(GoodsManagerActivity goods_manager_activity) {
        this.activity = goods_manager_activity;
    }

    public static OnItemClickListener create(GoodsManagerActivity goods_manager_activity) {
        return new GoodsManagerPositionClickListener(goods_manager_activity);
    }

    @Override
    public void onItemClick(int i, Object obj, View view) {
        this.activity.onSortItemSelected(i, obj, view);
    }
}
