package com.meltedex.seller.ui.activity;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Goods;
import com.torverio.app.callback.OnItemViewListener;
import com.torverio.ui.cache.KeyValue;
import com.torverio.widget.common.Dialogable;

/**
 * The captured index and the dialog's own position i are separate ints; onGoodsMenuItemClick
 * receives the captured Goods and index first.
 */
final class GoodsManagerAltItemActionListener implements OnItemViewListener {
    private final GoodsManagerActivity activity;
    private final Goods goods;
    private final int index;

    private GoodsManagerAltItemActionListener(GoodsManagerActivity goods_manager_activity, Goods goods, int i) {
        this.activity = goods_manager_activity;
        this.goods = goods;
        this.index = i;
    }

    public static OnItemViewListener create(GoodsManagerActivity goods_manager_activity, Goods goods, int i) {
        return new GoodsManagerAltItemActionListener(goods_manager_activity, goods, i);
    }

    @Override
    public void onItemViewClick(View view, Dialogable dialogable, int i, KeyValue keyValue) {
        this.activity.onGoodsMenuItemClick(this.goods, this.index, view, dialogable, i, keyValue);
    }
}
