package com.meltedex.seller.ui.activity;

import android.widget.CompoundButton;

/**
 * Forwards every checked-state change, to on and to off, with its button to onRetailCheckChanged;
 * nothing is filtered here.
 */
final class FactoryInfoCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final FactoryInfoActivity activity;

    private FactoryInfoCheckedListener(FactoryInfoActivity factory_info_activity) {
        this.activity = factory_info_activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(FactoryInfoActivity factory_info_activity) {
        return new FactoryInfoCheckedListener(factory_info_activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.activity.onRetailCheckChanged(compoundButton, z);
    }
}
