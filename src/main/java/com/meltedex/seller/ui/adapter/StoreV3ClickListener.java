/*
 * Click handler that keeps a StoreV3Adapter and one NewStore. On click it asks the adapter to open
 * that store's detail, passing the clicked view along.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.NewStore;

/**
 * Click listener that opens the detail of a StoreV3Adapter store.
 */
final class StoreV3ClickListener implements View.OnClickListener {

    private final StoreV3Adapter adapter;
    private final NewStore store;

    private StoreV3ClickListener(StoreV3Adapter adapter, NewStore store) {
        this.adapter = adapter;
        this.store = store;
    }

    public static View.OnClickListener create(StoreV3Adapter adapter, NewStore store) {
        return new StoreV3ClickListener(adapter, store);
    }

    @Override
    public void onClick(View v) {
        // Only the store is passed, with no position.
        adapter.openStoreDetail(store, v);
    }
}
