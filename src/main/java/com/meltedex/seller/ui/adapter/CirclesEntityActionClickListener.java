/*
 * Calls CirclesAdapter.openCircle with the Circle.ChildEntity captured at creation and the clicked
 * view; no position is kept, so the call depends only on the entity.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;

final class CirclesEntityActionClickListener implements View.OnClickListener {
    private final CirclesAdapter adapter;
    private final Circle.ChildEntity entity;
    private CirclesEntityActionClickListener(CirclesAdapter adapter, Circle.ChildEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    /**
     * Static factory over the private constructor.
     */
    public static View.OnClickListener create(CirclesAdapter adapter, Circle.ChildEntity entity) {
        return new CirclesEntityActionClickListener(adapter, entity);
    }

    @Override
    public void onClick(View view) {
        this.adapter.openCircle(entity, view);
    }
}
