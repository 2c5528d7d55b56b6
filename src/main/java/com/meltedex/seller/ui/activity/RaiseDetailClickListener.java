/*
 * Forwards each click on its view to RaiseDetailActivity.onApplyClick with the clicked view; the
 * listener carries no state except the activity given to create.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class RaiseDetailClickListener implements View.OnClickListener {
    private final RaiseDetailActivity activity;

    private RaiseDetailClickListener(RaiseDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RaiseDetailActivity activity) {
        return new RaiseDetailClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.onApplyClick(v);
    }
}
