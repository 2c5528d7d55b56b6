/*
 * Click handler that captures a RaiseDetailAdapter, a row position and its RaiseDetail. On click
 * it passes them, with the clicked view, to the adapter's dispatchItemClick.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.RaiseDetail;

/**
 * Click listener that hands a position and detail item to RaiseDetailAdapter.
 */
final class RaiseDetailClickListener implements View.OnClickListener {

    private final RaiseDetailAdapter adapter;
    private final int position;
    /**
     * The detail item bound at creation; it is final, so it is never refreshed.
     */
    private final RaiseDetail detail;

    private RaiseDetailClickListener(RaiseDetailAdapter adapter, int position, RaiseDetail detail) {
        this.adapter = adapter;
        this.position = position;
        this.detail = detail;
    }

    public static View.OnClickListener create(RaiseDetailAdapter adapter, int position, RaiseDetail detail) {
        return new RaiseDetailClickListener(adapter, position, detail);
    }

    @Override
    public void onClick(View v) {
        adapter.dispatchItemClick(position, detail, v);
    }
}
