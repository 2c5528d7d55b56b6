/*
 * Adapts FactoryInfoActivity to View.OnClickListener for the service row. Instances come only from
 * create, and each holds nothing but its activity, so it can be shared across views.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards the click to the captured activity's onServiceLayClick, with the view.
 */
final class FactoryInfoServiceClickListener implements View.OnClickListener {
    private final FactoryInfoActivity activity;

    private FactoryInfoServiceClickListener(FactoryInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FactoryInfoActivity activity) {
        return new FactoryInfoServiceClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onServiceLayClick(view);
    }
}
