/*
 * Click handler that passes the clicked view to CircleDetailActivity.showInput; create is the only
 * way to build one, since the constructor is private.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class CircleDetailClickListener implements View.OnClickListener {
    private final CircleDetailActivity activity;

    private CircleDetailClickListener(CircleDetailActivity circleDetailActivity) {
        this.activity = circleDetailActivity;
    }

    public static View.OnClickListener create(CircleDetailActivity circleDetailActivity) {
        return new CircleDetailClickListener(circleDetailActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.showInput(view);
    }
}
