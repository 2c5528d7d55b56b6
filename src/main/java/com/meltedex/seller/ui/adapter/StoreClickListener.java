/*
 * Click handler that keeps a StoreAdapter and one Store. On click it asks the adapter to open that
 * store's detail, passing the clicked view along.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Store;

/**
 * Click listener that opens the detail of a StoreAdapter store.
 */
final class StoreClickListener implements View.OnClickListener {

    private final StoreAdapter adapter;
    private final Store store;

    private StoreClickListener(StoreAdapter adapter, Store store) {
        this.adapter = adapter;
        this.store = store;
    }

    public static View.OnClickListener create(StoreAdapter adapter, Store store) {
        return new StoreClickListener(adapter, store);
    }

    @Override
    public void onClick(View v) {
        // Only the store is passed, with no position or holder.
        adapter.openStoreDetail(store, v);
    }
}
