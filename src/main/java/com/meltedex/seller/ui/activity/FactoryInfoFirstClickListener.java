package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Routes a click to onCatClick on the activity given to create; the listener keeps a reference to
 * that activity.
 */
final class FactoryInfoFirstClickListener implements View.OnClickListener {
    private final FactoryInfoActivity activity;

    private FactoryInfoFirstClickListener(FactoryInfoActivity factory_info_activity) {
        this.activity = factory_info_activity;
    }

    public static View.OnClickListener create(FactoryInfoActivity factory_info_activity) {
        return new FactoryInfoFirstClickListener(factory_info_activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onCatClick(view);
    }
}
