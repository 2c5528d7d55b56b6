/*
 * Calls FeedBackActivity.onSubmitClick with the clicked view on each click; nothing else happens
 * here, so all submit handling lives in that method.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class FeedBackClickListener implements View.OnClickListener {
    private final FeedBackActivity activity;

    private FeedBackClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FeedBackActivity activity) {
        return new FeedBackClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onSubmitClick(view);
    }
}
