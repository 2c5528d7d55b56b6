package com.meltedex.seller.ui.activity;

import android.widget.CompoundButton;

/**
 * Forwards every checked-state change, to on and to off, with its button to onServiceCheckChanged;
 * nothing is filtered here.
 */
final class FactoryInfoAltCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final FactoryInfoActivity activity;

    private FactoryInfoAltCheckedListener(FactoryInfoActivity factory_info_activity) {
        this.activity = factory_info_activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(FactoryInfoActivity factory_info_activity) {
        return new FactoryInfoAltCheckedListener(factory_info_activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.activity.onServiceCheckChanged(compoundButton, z);
    }
}
