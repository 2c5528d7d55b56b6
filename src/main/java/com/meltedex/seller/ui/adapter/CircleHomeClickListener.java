/*
 * Passes clicks on a CircleHomeAdapter row to its dispatchItemClick, together with the position
 * and Circle fixed when the listener was created.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;

final class CircleHomeClickListener implements View.OnClickListener {
    private final CircleHomeAdapter adapter;
    private final int position;
    private final Circle circle;
    private CircleHomeClickListener(CircleHomeAdapter adapter, int position, Circle circle) {
        this.adapter = adapter;
        this.position = position;
        this.circle = circle;
    }

    /**
     * The private constructor makes this factory the single entry point; call it again on each
     * bind so position and circle match the row.
     */
    public static View.OnClickListener create(CircleHomeAdapter adapter, int position, Circle circle) {
        return new CircleHomeClickListener(adapter, position, circle);
    }

    @Override
    public void onClick(View view) {
        this.adapter.dispatchItemClick(position, circle, view);
    }
}
