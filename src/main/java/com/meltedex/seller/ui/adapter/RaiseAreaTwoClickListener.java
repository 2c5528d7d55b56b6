/*
 * Click handler that captures a RaiseAreaTwoAdapter, a position and an AreaData item. On click it
 * passes them, with the clicked view, to the adapter's dispatchItemClick.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.older.personcenter.product.AreaData;

/**
 * Click listener that hands a position and area item to RaiseAreaTwoAdapter.
 */
final class RaiseAreaTwoClickListener implements View.OnClickListener {

    private final RaiseAreaTwoAdapter adapter;
    private final int position;
    private final AreaData data;

    private RaiseAreaTwoClickListener(RaiseAreaTwoAdapter adapter, int position, AreaData data) {
        this.adapter = adapter;
        this.position = position;
        this.data = data;
    }

    /**
     * Each call makes a new object, and the position and item stay as given even if the list
     * changes later.
     */
    public static View.OnClickListener create(RaiseAreaTwoAdapter adapter, int position, AreaData data) {
        return new RaiseAreaTwoClickListener(adapter, position, data);
    }

    @Override
    public void onClick(View v) {
        adapter.dispatchItemClick(position, data, v);
    }
}
