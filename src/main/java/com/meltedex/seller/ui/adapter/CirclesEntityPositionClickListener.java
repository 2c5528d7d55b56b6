/*
 * Forwards a click to CirclesAdapter.notifyThemeAction with the ChildEntity, the position and the
 * clicked view, all but the view fixed at creation.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;

final class CirclesEntityPositionClickListener implements View.OnClickListener {
    private final CirclesAdapter adapter;
    private final Circle.ChildEntity entity;
    /**
     * The argument order differs from CirclesPositionEntityClickListener: here the entity comes
     * before the position, both in create and in the adapter call.
     */
    private final int position;
    private CirclesEntityPositionClickListener(CirclesAdapter adapter, Circle.ChildEntity entity,
                                               int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    public static View.OnClickListener create(CirclesAdapter adapter, Circle.ChildEntity entity,
                                              int position) {
        return new CirclesEntityPositionClickListener(adapter, entity, position);
    }

    @Override
    public void onClick(View view) {
        this.adapter.notifyThemeAction(entity, position, view);
    }
}
