/*
 * Works like GoodsManagerAltItemActionListener but calls confirmDelete: the Goods and index given
 * to create come first, then the view, Dialogable, dialog position and KeyValue of the clicked
 * entry.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Goods;
import com.torverio.app.callback.OnItemViewListener;
import com.torverio.ui.cache.KeyValue;
import com.torverio.widget.common.Dialogable;

final class GoodsManagerItemActionListener implements OnItemViewListener {
    private final GoodsManagerActivity activity;
    private final Goods goods;
    /**
     * Set once in create; the dialog's own position argument is a separate value and does not
     * replace it.
     */
    private final int index;

    private GoodsManagerItemActionListener(GoodsManagerActivity activity, Goods goods, int index) {
        this.activity = activity;
        this.goods = goods;
        this.index = index;
    }

    public static OnItemViewListener create(GoodsManagerActivity activity, Goods goods, int index) {
        return new GoodsManagerItemActionListener(activity, goods, index);
    }

    @Override
    public void onItemViewClick(View view, Dialogable dialogable, int position, KeyValue keyValue) {
        this.activity.confirmDelete(this.goods, this.index, view, dialogable, position, keyValue);
    }
}
