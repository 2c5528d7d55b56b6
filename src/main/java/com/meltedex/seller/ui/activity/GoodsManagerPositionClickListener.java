/*
 * Passes an adapter item click, as position, item and view, to
 * GoodsManagerActivity.onSortItemSelected; unlike GoodsManagerItemClickListener it captures no
 * lists, only the activity.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.ui.adapter.OnItemClickListener;

final class GoodsManagerPositionClickListener implements OnItemClickListener {
    private final GoodsManagerActivity activity;

    private GoodsManagerPositionClickListener(GoodsManagerActivity activity) {
        this.activity = activity;
    }

    public static OnItemClickListener create(GoodsManagerActivity activity) {
        return new GoodsManagerPositionClickListener(activity);
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        this.activity.onSortItemSelected(position, item, view);
    }
}
