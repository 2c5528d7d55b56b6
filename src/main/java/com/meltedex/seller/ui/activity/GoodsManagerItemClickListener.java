package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.ui.adapter.OnItemClickListener;

import java.util.ArrayList;

/**
 * Stores the two ArrayLists by reference without copying, so onClassSelected sees their contents
 * at click time, together with the position, item and view.
 */
final class GoodsManagerItemClickListener implements OnItemClickListener {
    private final GoodsManagerActivity activity;
    private final ArrayList arrayList;
    private final ArrayList arrayList2;

    private GoodsManagerItemClickListener(GoodsManagerActivity goods_manager_activity, ArrayList arrayList, ArrayList arrayList2) {
        this.activity = goods_manager_activity;
        this.arrayList = arrayList;
        this.arrayList2 = arrayList2;
    }

    public static OnItemClickListener create(GoodsManagerActivity goods_manager_activity, ArrayList arrayList, ArrayList arrayList2) {
        return new GoodsManagerItemClickListener(goods_manager_activity, arrayList, arrayList2);
    }

    @Override
    public void onItemClick(int i, Object obj, View view) {
        this.activity.onClassSelected(this.arrayList, this.arrayList2, i, obj, view);
    }
}
