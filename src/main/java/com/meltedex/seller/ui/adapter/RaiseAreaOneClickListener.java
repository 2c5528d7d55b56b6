/*
 * Click handler that captures a RaiseAreaOneAdapter, an AreaData item and its position. On click
 * it hands them, with the clicked view, to the adapter's selectItem.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.older.personcenter.product.AreaData;

/**
 * Click listener that hands an area item and its position to RaiseAreaOneAdapter.
 */
final class RaiseAreaOneClickListener implements View.OnClickListener {

    private final RaiseAreaOneAdapter adapter;
    private final AreaData data;
    private final int position;

    private RaiseAreaOneClickListener(RaiseAreaOneAdapter adapter, AreaData data, int position) {
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    public static View.OnClickListener create(RaiseAreaOneAdapter adapter, AreaData data, int position) {
        return new RaiseAreaOneClickListener(adapter, data, position);
    }

    @Override
    public void onClick(View v) {
        // The item comes first and the position second in this call.
        adapter.selectItem(data, position, v);
    }
}
