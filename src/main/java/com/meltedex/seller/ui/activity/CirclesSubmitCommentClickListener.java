/*
 * Adapts CirclesActivity to View.OnClickListener for comment submission; holding only the
 * activity, one instance can be set on several views, each click passing its own view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards a click to CirclesActivity.submitComment with the clicked view.
 */
final class CirclesSubmitCommentClickListener implements View.OnClickListener {
    private final CirclesActivity activity;

    private CirclesSubmitCommentClickListener(CirclesActivity circlesActivity) {
        this.activity = circlesActivity;
    }

    public static View.OnClickListener create(CirclesActivity circlesActivity) {
        return new CirclesSubmitCommentClickListener(circlesActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.submitComment(view);
    }
}
