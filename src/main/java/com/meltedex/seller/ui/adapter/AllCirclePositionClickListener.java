/*
 * Forwards a circle row click to AllCircleAdapter.dispatchItemClick with the position and Circle
 * captured at creation and the clicked view.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;

final class AllCirclePositionClickListener implements View.OnClickListener {
    private final AllCircleAdapter adapter;
    /**
     * Stored once; a row moved without being rebound still reports this position.
     */
    private final int position;
    private final Circle circle;
    private AllCirclePositionClickListener(AllCircleAdapter adapter, int position, Circle circle) {
        this.adapter = adapter;
        this.position = position;
        this.circle = circle;
    }

    public static View.OnClickListener create(AllCircleAdapter adapter, int position, Circle circle) {
        return new AllCirclePositionClickListener(adapter, position, circle);
    }

    @Override
    public void onClick(View view) {
        this.adapter.dispatchItemClick(position, circle, view);
    }
}
