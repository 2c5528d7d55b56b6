/*
 * Sends a click to CirclesAdapter.toggleComment with the ChildEntity and row holder it was made
 * with, plus the clicked view.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;

final class CirclesEntityHolderClickListener implements View.OnClickListener {
    private final CirclesAdapter adapter;
    private final Circle.ChildEntity entity;
    /**
     * Holder and entity are fixed references; if the holder is later bound to another entity
     * without a new listener, the two passed to the adapter no longer match.
     */
    private final CirclesAdapter.VHolder holder;
    private CirclesEntityHolderClickListener(CirclesAdapter adapter, Circle.ChildEntity entity,
                                             CirclesAdapter.VHolder holder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    public static View.OnClickListener create(CirclesAdapter adapter, Circle.ChildEntity entity,
                                              CirclesAdapter.VHolder holder) {
        return new CirclesEntityHolderClickListener(adapter, entity, holder);
    }

    @Override
    public void onClick(View view) {
        this.adapter.toggleComment(entity, holder, view);
    }
}
