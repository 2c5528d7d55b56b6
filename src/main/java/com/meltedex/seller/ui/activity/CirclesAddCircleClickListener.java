/*
 * Adapts CirclesActivity to View.OnClickListener; instances come only from create, because the
 * constructor is private, and each keeps its activity strongly reachable while attached.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards a click to CirclesActivity.openAddCircle with the clicked view.
 */
final class CirclesAddCircleClickListener implements View.OnClickListener {
    private final CirclesActivity activity;

    private CirclesAddCircleClickListener(CirclesActivity circlesActivity) {
        this.activity = circlesActivity;
    }

    public static View.OnClickListener create(CirclesActivity circlesActivity) {
        return new CirclesAddCircleClickListener(circlesActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.openAddCircle(view);
    }
}
