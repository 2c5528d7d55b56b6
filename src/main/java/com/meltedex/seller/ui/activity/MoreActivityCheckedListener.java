/*
 * Routes a CompoundButton's checked-state changes to MoreActivity.onPushToggled, passing the
 * button and its new state unchanged, so the toggle logic stays in the activity.
 */
package com.meltedex.seller.ui.activity;

import android.widget.CompoundButton;

final class MoreActivityCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final MoreActivity activity;

    private MoreActivityCheckedListener(MoreActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(MoreActivity activity) {
        return new MoreActivityCheckedListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is the state after the change, as CompoundButton reports it.
        this.activity.onPushToggled(buttonView, isChecked);
    }
}
