/*
 * Forwards clicks on a view to onRetailLayClick of the FactoryInfoActivity given to create,
 * passing the clicked view unchanged.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class FactoryInfoRetailClickListener implements View.OnClickListener {
    private final FactoryInfoActivity activity;

    private FactoryInfoRetailClickListener(FactoryInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this is the only way to build one; each call returns a new
     * instance.
     */
    public static View.OnClickListener create(FactoryInfoActivity activity) {
        return new FactoryInfoRetailClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onRetailLayClick(view);
    }
}
