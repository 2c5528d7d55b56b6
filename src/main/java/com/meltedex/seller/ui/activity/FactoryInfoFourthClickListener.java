package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Routes a click to onAreaClick on the activity given to create; each create call returns a new
 * listener instance.
 */
final class FactoryInfoFourthClickListener implements View.OnClickListener {
    private final FactoryInfoActivity activity;

    private FactoryInfoFourthClickListener(FactoryInfoActivity factory_info_activity) {
        this.activity = factory_info_activity;
    }

    public static View.OnClickListener create(FactoryInfoActivity factory_info_activity) {
        return new FactoryInfoFourthClickListener(factory_info_activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onAreaClick(view);
    }
}
