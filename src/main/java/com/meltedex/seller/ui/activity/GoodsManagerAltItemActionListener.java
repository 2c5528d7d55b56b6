/*
 * Binds one Goods and its index at creation so a later click in a dialog's item list can be traced
 * back to that entry: onItemViewClick puts both ahead of the dialog's view, Dialogable, position
 * and KeyValue and calls onGoodsMenuItemClick with all six.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Goods;
import com.torverio.app.callback.OnItemViewListener;
import com.torverio.ui.cache.KeyValue;
import com.torverio.widget.common.Dialogable;

/**
 * The captured index and the dialog's own position are separate ints; onGoodsMenuItemClick
 * receives the captured Goods and index first.
 */
final class GoodsManagerAltItemActionListener implements OnItemViewListener {
    private final GoodsManagerActivity activity;
    /**
     * Set in create and never reassigned, so every click on this listener reports the same Goods
     * and index.
     */
    private final Goods goods;
    private final int index;

    private GoodsManagerAltItemActionListener(GoodsManagerActivity activity, Goods goods, int index) {
        this.activity = activity;
        this.goods = goods;
        this.index = index;
    }

    public static OnItemViewListener create(GoodsManagerActivity activity, Goods goods, int index) {
        return new GoodsManagerAltItemActionListener(activity, goods, index);
    }

    @Override
    public void onItemViewClick(View view, Dialogable dialogable, int position, KeyValue keyValue) {
        this.activity.onGoodsMenuItemClick(this.goods, this.index, view, dialogable, position, keyValue);
    }
}
