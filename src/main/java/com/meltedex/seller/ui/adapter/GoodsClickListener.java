/*
 * Click handler that holds a GoodsAdapter2, a row position and that row's Goods. On click it
 * passes them with the clicked view to notifyItemClick, which forwards them only if a listener is
 * set.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Goods;

/**
 * Click listener that hands a position and goods item to GoodsAdapter2.
 */
final class GoodsClickListener implements View.OnClickListener {

    private final GoodsAdapter2 adapter;
    private final int position;
    private final Goods goods;

    private GoodsClickListener(GoodsAdapter2 adapter, int position, Goods goods) {
        this.adapter = adapter;
        this.position = position;
        this.goods = goods;
    }

    public static View.OnClickListener create(GoodsAdapter2 adapter, int position, Goods goods) {
        return new GoodsClickListener(adapter, position, goods);
    }

    @Override
    public void onClick(View v) {
        adapter.notifyItemClick(position, goods, v);
    }
}
