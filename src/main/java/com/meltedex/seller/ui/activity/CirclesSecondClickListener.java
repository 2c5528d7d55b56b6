package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards a click to CirclesActivity.openAddCircle with the clicked view.
 */
final class CirclesSecondClickListener implements View.OnClickListener {
    private final CirclesActivity activity;

    private CirclesSecondClickListener(CirclesActivity circlesActivity) {
        this.activity = circlesActivity;
    }

    public static View.OnClickListener create(CirclesActivity circlesActivity) {
        return new CirclesSecondClickListener(circlesActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.openAddCircle(view);
    }
}
