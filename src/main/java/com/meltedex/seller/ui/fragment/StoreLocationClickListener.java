/*
 * Turns a View click into a call to the store fragment's location handler and passes on the
 * clicked view. Instances come only from create, because the constructor is private.
 */
package com.meltedex.seller.ui.fragment;

import android.view.View;

/**
 * Forwards location clicks to StoreFragment.onLocationClick.
 */
final class StoreLocationClickListener implements View.OnClickListener {
    private final StoreFragment fragment;

    private StoreLocationClickListener(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }

    public static View.OnClickListener create(StoreFragment storeFragment) {
        return new StoreLocationClickListener(storeFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onLocationClick(view);
    }
}
