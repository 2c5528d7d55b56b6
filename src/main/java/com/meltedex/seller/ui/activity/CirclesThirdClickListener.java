package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards a click to CirclesActivity.submitComment with the clicked view.
 */
final class CirclesThirdClickListener implements View.OnClickListener {
    private final CirclesActivity activity;

    private CirclesThirdClickListener(CirclesActivity circlesActivity) {
        this.activity = circlesActivity;
    }

    public static View.OnClickListener create(CirclesActivity circlesActivity) {
        return new CirclesThirdClickListener(circlesActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.submitComment(view);
    }
}
