package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Store;

/**
 * Click listener that hands a holder and store to StoreAdapter.
 */
final class StoreMoreClickListener implements View.OnClickListener {

    private final StoreAdapter adapter;
    private final StoreAdapter.VHolder holder;
    private final Store store;

    private StoreMoreClickListener(StoreAdapter adapter, StoreAdapter.VHolder holder, Store store) {
        this.adapter = adapter;
        this.holder = holder;
        this.store = store;
    }

    /**
     * Both the holder and the store are fixed at creation, so the click targets that holder.
     */
    public static View.OnClickListener create(StoreAdapter adapter, StoreAdapter.VHolder holder, Store store) {
        return new StoreMoreClickListener(adapter, holder, store);
    }

    @Override
    public void onClick(View v) {
        // A click goes to addGoodsPreviews with the holder and the store.
        adapter.addGoodsPreviews(holder, store, v);
    }
}
