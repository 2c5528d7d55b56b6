/*
 * Click handler that captures a RaiseMineAdapter, a row position and its Raise. On click it passes
 * them, with the clicked view, to the adapter's dispatchItemClick.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Raise;

/**
 * Click listener that hands a position and item to RaiseMineAdapter.
 */
final class RaiseMineItemClickListener implements View.OnClickListener {

    private final RaiseMineAdapter adapter;
    private final int position;
    private final Raise raise;

    private RaiseMineItemClickListener(RaiseMineAdapter adapter, int position, Raise raise) {
        this.adapter = adapter;
        this.position = position;
        this.raise = raise;
    }

    public static View.OnClickListener create(RaiseMineAdapter adapter, int position, Raise raise) {
        return new RaiseMineItemClickListener(adapter, position, raise);
    }

    @Override
    public void onClick(View v) {
        // The position and item are the ones captured at creation, not looked up again.
        adapter.dispatchItemClick(position, raise, v);
    }
}
