/*
 * Keeps the two lists passed to create and hands them, together with the clicked position, item
 * and view, to GoodsManagerActivity.onClassSelected on every item click.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.ui.adapter.OnItemClickListener;

import java.util.ArrayList;

final class GoodsManagerItemClickListener implements OnItemClickListener {
    private final GoodsManagerActivity activity;
    /**
     * Stored as given, not copied, so later changes to these lists are seen by each
     * onClassSelected call.
     */
    private final ArrayList keyValues;
    private final ArrayList classes;

    private GoodsManagerItemClickListener(GoodsManagerActivity activity, ArrayList keyValues, ArrayList classes) {
        this.activity = activity;
        this.keyValues = keyValues;
        this.classes = classes;
    }

    public static OnItemClickListener create(GoodsManagerActivity activity, ArrayList keyValues, ArrayList classes) {
        return new GoodsManagerItemClickListener(activity, keyValues, classes);
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        this.activity.onClassSelected(this.keyValues, this.classes, position, item, view);
    }
}
