package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Routes a click to onAvatarClick on the activity given to create; the clicked view is passed on
 * unchanged.
 */
final class FactoryInfoSixthClickListener implements View.OnClickListener {
    private final FactoryInfoActivity activity;

    private FactoryInfoSixthClickListener(FactoryInfoActivity factory_info_activity) {
        this.activity = factory_info_activity;
    }

    public static View.OnClickListener create(FactoryInfoActivity factory_info_activity) {
        return new FactoryInfoSixthClickListener(factory_info_activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onAvatarClick(view);
    }
}
