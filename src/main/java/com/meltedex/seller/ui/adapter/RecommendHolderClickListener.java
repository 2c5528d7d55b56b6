/*
 * Click handler that captures a RecommendAdapter, a Circle and the VHolder that shows it. On click
 * it calls onApplyClicked with the circle, the holder and the clicked view.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;

/**
 * Click listener that hands a circle and its holder to RecommendAdapter.onApplyClicked.
 */
final class RecommendHolderClickListener implements View.OnClickListener {

    private final RecommendAdapter adapter;
    private final Circle circle;
    /**
     * The VHolder captured at creation goes to onApplyClicked along with the circle, so the call
     * receives both the data and the row it was bound to.
     */
    private final RecommendAdapter.VHolder holder;

    private RecommendHolderClickListener(RecommendAdapter adapter, Circle circle, RecommendAdapter.VHolder holder) {
        this.adapter = adapter;
        this.circle = circle;
        this.holder = holder;
    }

    public static View.OnClickListener create(RecommendAdapter adapter, Circle circle, RecommendAdapter.VHolder holder) {
        return new RecommendHolderClickListener(adapter, circle, holder);
    }

    @Override
    public void onClick(View v) {
        adapter.onApplyClicked(circle, holder, v);
    }
}
