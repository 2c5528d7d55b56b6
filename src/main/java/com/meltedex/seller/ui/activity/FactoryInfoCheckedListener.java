/*
 * Reports each checked-state change of the button it is attached to by calling
 * FactoryInfoActivity.onRetailCheckChanged with that button and the new isChecked value; it keeps
 * no state beyond the activity.
 */
package com.meltedex.seller.ui.activity;

import android.widget.CompoundButton;

final class FactoryInfoCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final FactoryInfoActivity activity;

    private FactoryInfoCheckedListener(FactoryInfoActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(FactoryInfoActivity activity) {
        return new FactoryInfoCheckedListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.onRetailCheckChanged(compoundButton, isChecked);
    }
}
