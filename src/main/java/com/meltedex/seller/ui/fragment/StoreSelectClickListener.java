/*
 * Turns a View click into a call to the store fragment's select handler with the clicked view. The
 * private constructor means create is the only way to build one.
 */
package com.meltedex.seller.ui.fragment;

import android.view.View;

/**
 * Forwards select clicks to StoreFragment.onSelectClick.
 */
final class StoreSelectClickListener implements View.OnClickListener {
    private final StoreFragment fragment;

    private StoreSelectClickListener(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }

    public static View.OnClickListener create(StoreFragment storeFragment) {
        return new StoreSelectClickListener(storeFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onSelectClick(view);
    }
}
