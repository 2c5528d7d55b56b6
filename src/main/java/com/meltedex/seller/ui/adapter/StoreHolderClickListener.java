/*
 * Click handler that keeps a StoreAdapter and one VHolder. On click it passes only the holder and
 * the view to dispatchItemClick; no position or store is stored here.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

/**
 * Click listener that hands a holder to StoreAdapter.
 */
final class StoreHolderClickListener implements View.OnClickListener {

    private final StoreAdapter adapter;
    private final StoreAdapter.VHolder holder;

    private StoreHolderClickListener(StoreAdapter adapter, StoreAdapter.VHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static View.OnClickListener create(StoreAdapter adapter, StoreAdapter.VHolder holder) {
        return new StoreHolderClickListener(adapter, holder);
    }

    @Override
    public void onClick(View v) {
        adapter.dispatchItemClick(holder, v);
    }
}
