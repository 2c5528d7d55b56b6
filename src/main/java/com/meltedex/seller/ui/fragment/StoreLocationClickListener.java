package com.meltedex.seller.ui.fragment;

import android.view.View;

/**
 * Forwards bottom location clicks to StoreFragment.onLocationBottomClick.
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
        this.fragment.onLocationBottomClick(view);
    }
}
