/*
 * Routes a click to CirclesAdapter.callItemClick with the position, ChildEntity and clicked view,
 * where position and entity are fixed at creation.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;

final class CirclesPositionEntityClickListener implements View.OnClickListener {
    private final CirclesAdapter adapter;
    /**
     * Stored once, so a row shifted by inserts or removals without a rebind still reports this
     * value; position comes before entity here, unlike CirclesEntityPositionClickListener.
     */
    private final int position;
    private final Circle.ChildEntity entity;
    private CirclesPositionEntityClickListener(CirclesAdapter adapter, int position,
                                               Circle.ChildEntity entity) {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
    }

    public static View.OnClickListener create(CirclesAdapter adapter, int position,
                                              Circle.ChildEntity entity) {
        return new CirclesPositionEntityClickListener(adapter, position, entity);
    }

    @Override
    public void onClick(View view) {
        this.adapter.callItemClick(position, entity, view);
    }
}
