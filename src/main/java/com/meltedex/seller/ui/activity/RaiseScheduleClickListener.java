/*
 * Forwards each click on its view to RaiseScheduleActivity.openRaiseMine with the clicked view;
 * the listener stores only the final activity reference passed to create.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class RaiseScheduleClickListener implements View.OnClickListener {
    private final RaiseScheduleActivity activity;

    private RaiseScheduleClickListener(RaiseScheduleActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RaiseScheduleActivity activity) {
        return new RaiseScheduleClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.openRaiseMine(v);
    }
}
