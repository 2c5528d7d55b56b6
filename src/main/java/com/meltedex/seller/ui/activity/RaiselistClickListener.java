/*
 * Passes every tap on the attached view to RaiselistActivity.openRaiseMine, unchanged; instances
 * are made only by create, and each holds one activity.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class RaiselistClickListener implements View.OnClickListener {
    private final RaiselistActivity activity;

    private RaiselistClickListener(RaiselistActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RaiselistActivity activity) {
        return new RaiselistClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.openRaiseMine(v);
    }
}
