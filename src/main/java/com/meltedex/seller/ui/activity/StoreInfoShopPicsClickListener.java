/*
 * Each click calls editShopPics on the StoreInfoActivity given to create, passing the clicked
 * view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for StoreInfoActivity's onClickListener (edit shop pics)
final class StoreInfoShopPicsClickListener implements View.OnClickListener {
    /**
     * Final, so every click of this listener reaches the same activity.
     */
    private final StoreInfoActivity activity;

    private StoreInfoShopPicsClickListener(StoreInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(StoreInfoActivity activity) {
        return new StoreInfoShopPicsClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.editShopPics(view);
    }
}
