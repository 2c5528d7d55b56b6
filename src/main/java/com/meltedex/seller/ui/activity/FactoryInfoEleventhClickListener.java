package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Routes a click to onDetailClick on the activity given to create; each create call returns a new
 * listener instance.
 */
final class FactoryInfoEleventhClickListener implements View.OnClickListener {
    private final FactoryInfoActivity activity;

    private FactoryInfoEleventhClickListener(FactoryInfoActivity factory_info_activity) {
        this.activity = factory_info_activity;
    }

    public static View.OnClickListener create(FactoryInfoActivity factory_info_activity) {
        return new FactoryInfoEleventhClickListener(factory_info_activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onDetailClick(view);
    }
}
