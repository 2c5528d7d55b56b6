/*
 * Click handler that keeps a RaiseMineAdapter and one Raise. On click it asks the adapter to open
 * that item's detail, passing the clicked view along.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Raise;

/**
 * Click listener that opens the detail of a RaiseMineAdapter item.
 */
final class RaiseMineClickListener implements View.OnClickListener {

    private final RaiseMineAdapter adapter;
    private final Raise raise;

    private RaiseMineClickListener(RaiseMineAdapter adapter, Raise raise) {
        this.adapter = adapter;
        this.raise = raise;
    }

    public static View.OnClickListener create(RaiseMineAdapter adapter, Raise raise) {
        return new RaiseMineClickListener(adapter, raise);
    }

    @Override
    public void onClick(View v) {
        // Only the item is passed here, with no position.
        adapter.openDetail(raise, v);
    }
}
