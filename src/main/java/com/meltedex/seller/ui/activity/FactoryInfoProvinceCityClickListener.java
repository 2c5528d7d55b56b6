/*
 * Passes every click on its view to FactoryInfoActivity.onProvinceCityClick with the view; the
 * activity is fixed at create, so one listener serves one activity instance.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class FactoryInfoProvinceCityClickListener implements View.OnClickListener {
    private final FactoryInfoActivity activity;

    private FactoryInfoProvinceCityClickListener(FactoryInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FactoryInfoActivity activity) {
        return new FactoryInfoProvinceCityClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onProvinceCityClick(view);
    }
}
