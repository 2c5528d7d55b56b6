/*
 * Click handler that captures a VisitsAdapter, a row position and its Visit. On click it passes
 * them, with the clicked view, to the adapter's notifyItemClick.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Visit;

/**
 * Click listener that hands a position and visit to VisitsAdapter.
 */
final class VisitClickListener implements View.OnClickListener {

    private final VisitsAdapter adapter;
    private final int position;
    private final Visit visit;

    private VisitClickListener(VisitsAdapter adapter, int position, Visit visit) {
        this.adapter = adapter;
        this.position = position;
        this.visit = visit;
    }

    public static View.OnClickListener create(VisitsAdapter adapter, int position, Visit visit) {
        return new VisitClickListener(adapter, position, visit);
    }

    @Override
    public void onClick(View v) {
        // The position and visit are the ones captured at creation, not read from the view.
        adapter.notifyItemClick(position, visit, v);
    }
}
