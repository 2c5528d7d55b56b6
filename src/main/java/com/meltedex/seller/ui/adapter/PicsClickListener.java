/*
 * Click handler that captures a VPicsAdapterAdapter, a position and a text string. On click it
 * hands those, with the clicked view, to the adapter's dispatchItemClick.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

/**
 * Click listener that hands a position and text to VPicsAdapterAdapter.
 */
final class PicsClickListener implements View.OnClickListener {

    private final VPicsAdapterAdapter adapter;
    private final int position;
    /**
     * Fixed at creation; the listener does not read it from the view again.
     */
    private final String text;

    private PicsClickListener(VPicsAdapterAdapter adapter, int position, String text) {
        this.adapter = adapter;
        this.position = position;
        this.text = text;
    }

    public static View.OnClickListener create(VPicsAdapterAdapter adapter, int position, String text) {
        return new PicsClickListener(adapter, position, text);
    }

    @Override
    public void onClick(View v) {
        adapter.dispatchItemClick(position, text, v);
    }
}
