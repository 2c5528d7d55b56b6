package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Routes a click to onSaleClick on the activity given to create; the clicked view is passed on
 * unchanged.
 */
final class FactoryInfoThirdClickListener implements View.OnClickListener {
    private final FactoryInfoActivity activity;

    private FactoryInfoThirdClickListener(FactoryInfoActivity factory_info_activity) {
        this.activity = factory_info_activity;
    }

    public static View.OnClickListener create(FactoryInfoActivity factory_info_activity) {
        return new FactoryInfoThirdClickListener(factory_info_activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onSaleClick(view);
    }
}
