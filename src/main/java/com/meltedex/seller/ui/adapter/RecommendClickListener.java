/*
 * Click handler that captures a RecommendAdapter, a row position and its Circle. On click it
 * passes them, with the clicked view, to the adapter's dispatchItemClick.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;

/**
 * Click listener that hands a position and circle to RecommendAdapter.
 */
final class RecommendClickListener implements View.OnClickListener {

    private final RecommendAdapter adapter;
    private final int position;
    private final Circle circle;

    private RecommendClickListener(RecommendAdapter adapter, int position, Circle circle) {
        this.adapter = adapter;
        this.position = position;
        this.circle = circle;
    }

    public static View.OnClickListener create(RecommendAdapter adapter, int position, Circle circle) {
        return new RecommendClickListener(adapter, position, circle);
    }

    @Override
    public void onClick(View v) {
        // The position and circle are the ones captured at creation.
        adapter.dispatchItemClick(position, circle, v);
    }
}
