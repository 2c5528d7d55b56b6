/*
 * Calls CirclesAdapter.openUserInfo with the ChildEntity stored at creation and the clicked view
 * whenever the attached view is clicked.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;

final class CirclesEntityTapClickListener implements View.OnClickListener {
    private final CirclesAdapter adapter;
    private final Circle.ChildEntity entity;
    private CirclesEntityTapClickListener(CirclesAdapter adapter, Circle.ChildEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    /**
     * Static factory; the constructor is private, so every instance comes through here.
     */
    public static View.OnClickListener create(CirclesAdapter adapter, Circle.ChildEntity entity) {
        return new CirclesEntityTapClickListener(adapter, entity);
    }

    @Override
    public void onClick(View view) {
        this.adapter.openUserInfo(entity, view);
    }
}
