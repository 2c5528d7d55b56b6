/*
 * Forwards clicks on a view to onAddressClick of the FactoryInfoActivity given to create, passing
 * the clicked view unchanged.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class FactoryInfoAddressClickListener implements View.OnClickListener {
    private final FactoryInfoActivity activity;

    private FactoryInfoAddressClickListener(FactoryInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this is the only way to build one; each call returns a new
     * instance.
     */
    public static View.OnClickListener create(FactoryInfoActivity activity) {
        return new FactoryInfoAddressClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onAddressClick(view);
    }
}
