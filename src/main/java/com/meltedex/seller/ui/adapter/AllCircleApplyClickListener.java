/*
 * Sends a click on a circle's apply control to AllCircleAdapter.applyToCircle, passing the Circle
 * and row holder captured at creation plus the clicked view.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;

final class AllCircleApplyClickListener implements View.OnClickListener {
    private final AllCircleAdapter adapter;
    private final Circle circle;
    private final AllCircleAdapter.VHolder holder;
    private AllCircleApplyClickListener(AllCircleAdapter adapter, Circle circle,
                                       AllCircleAdapter.VHolder holder) {
        this.adapter = adapter;
        this.circle = circle;
        this.holder = holder;
    }

    /**
     * Only way to build one, since the constructor is private; circle and holder stay fixed for
     * the listener's lifetime, so rebinding a row needs a new listener.
     */
    public static View.OnClickListener create(AllCircleAdapter adapter, Circle circle,
                                              AllCircleAdapter.VHolder holder) {
        return new AllCircleApplyClickListener(adapter, circle, holder);
    }

    @Override
    public void onClick(View view) {
        this.adapter.applyToCircle(circle, holder, view);
    }
}
