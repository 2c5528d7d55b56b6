/*
 * Turns a click into CirclesAdapter.openUserProfile with the ChildEntity captured at creation and
 * the clicked view.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;

final class CirclesEntityItemClickListener implements View.OnClickListener {
    private final CirclesAdapter adapter;
    private final Circle.ChildEntity entity;
    private CirclesEntityItemClickListener(CirclesAdapter adapter, Circle.ChildEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    /**
     * Factory over the private constructor; the entity reference is stored, so later changes to
     * that object are seen at click time.
     */
    public static View.OnClickListener create(CirclesAdapter adapter, Circle.ChildEntity entity) {
        return new CirclesEntityItemClickListener(adapter, entity);
    }

    @Override
    public void onClick(View view) {
        this.adapter.openUserProfile(entity, view);
    }
}
