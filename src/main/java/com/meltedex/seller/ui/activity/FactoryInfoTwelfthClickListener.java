package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Routes a click to onNameClick on the activity given to create; each create call returns a new
 * listener instance.
 */
final class FactoryInfoTwelfthClickListener implements View.OnClickListener {
    private final FactoryInfoActivity activity;

    private FactoryInfoTwelfthClickListener(FactoryInfoActivity factory_info_activity) {
        this.activity = factory_info_activity;
    }

    public static View.OnClickListener create(FactoryInfoActivity factory_info_activity) {
        return new FactoryInfoTwelfthClickListener(factory_info_activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onNameClick(view);
    }
}
