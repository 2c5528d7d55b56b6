/*
 * Forwards each checked-state change of a CompoundButton to
 * FactoryInfoActivity.onServiceCheckChanged, passing the button and its new state; it differs from
 * FactoryInfoCheckedListener only in the activity method it calls.
 */
package com.meltedex.seller.ui.activity;

import android.widget.CompoundButton;

final class FactoryInfoAltCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final FactoryInfoActivity activity;

    private FactoryInfoAltCheckedListener(FactoryInfoActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(FactoryInfoActivity activity) {
        return new FactoryInfoAltCheckedListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.onServiceCheckChanged(compoundButton, isChecked);
    }
}
