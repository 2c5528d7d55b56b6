package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards the click to the captured activity's onServiceLayClick, with the view.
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
        this.activity.onServiceLayClick(view);
    }
}
