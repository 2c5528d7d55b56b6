package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Calls a static method on FactoryInfoActivity, passing the captured activity explicitly as the
 * first argument, then the view.
 */
final class FactoryInfoAccessClickListener implements View.OnClickListener {
    private final FactoryInfoActivity activity;

    private FactoryInfoAccessClickListener(FactoryInfoActivity factory_info_activity) {
        this.activity = factory_info_activity;
    }

    public static View.OnClickListener create(FactoryInfoActivity factory_info_activity) {
        return new FactoryInfoAccessClickListener(factory_info_activity);
    }

    @Override
    public void onClick(View view) {
        FactoryInfoActivity.handleAccessClick(this.activity, view);
    }
}
