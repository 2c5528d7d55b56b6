/*
 * Click handler for one cell of GoodGridviewAdapter. It keeps the adapter, the cell position and
 * its IndexStore, and a tap passes them with the tapped view to onItemClicked. The private
 * constructor leaves create as the only way to build one.
 */
package com.meltedex.seller.older.home;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.IndexStore;

final class GoodClickListener implements View.OnClickListener {

    private final IndexStore store;
    private final GoodGridviewAdapter adapter;
    private final int position;

    private GoodClickListener(GoodGridviewAdapter adapter, int position, IndexStore datas) {
        this.adapter = adapter;
        this.position = position;
        this.store = datas;
    }

    public static View.OnClickListener create(GoodGridviewAdapter adapter, int position, IndexStore datas) {
        return new GoodClickListener(adapter, position, datas);
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClicked(position, store, v);
    }
}
