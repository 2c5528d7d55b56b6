/*
 * Click handler bound to one CirclesActivity that forwards each click, with its view, to
 * onBackClick.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class CirclesClickListener implements View.OnClickListener {
    private final CirclesActivity activity;

    private CirclesClickListener(CirclesActivity circlesActivity) {
        this.activity = circlesActivity;
    }

    public static View.OnClickListener create(CirclesActivity circlesActivity) {
        return new CirclesClickListener(circlesActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackClick(view);
    }
}
