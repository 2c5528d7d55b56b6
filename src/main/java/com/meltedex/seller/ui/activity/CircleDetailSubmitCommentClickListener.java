/*
 * Adapts CircleDetailActivity to View.OnClickListener for comment submission. The listener holds
 * nothing but the activity reference, so one instance can serve several views, each click passing
 * its own view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards a click to CircleDetailActivity.submitComment, the partner of
 * CircleDetailClickListener.
 */
final class CircleDetailSubmitCommentClickListener implements View.OnClickListener {
    private final CircleDetailActivity activity;

    private CircleDetailSubmitCommentClickListener(CircleDetailActivity circleDetailActivity) {
        this.activity = circleDetailActivity;
    }

    public static View.OnClickListener create(CircleDetailActivity circleDetailActivity) {
        return new CircleDetailSubmitCommentClickListener(circleDetailActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.submitComment(view);
    }
}
