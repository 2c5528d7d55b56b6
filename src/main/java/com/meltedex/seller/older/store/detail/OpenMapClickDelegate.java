/*
 * Forwards a click to StoreDetailActivity.openMap with the Store captured at creation and the
 * clicked View.
 */
package com.meltedex.seller.older.store.detail;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Store;

final class OpenMapClickDelegate implements View.OnClickListener {
    private final StoreDetailActivity activity;
    private final Store store;

    private OpenMapClickDelegate(StoreDetailActivity activity, Store store) {
        this.activity = activity;
        this.store = store;
    }

    /**
     * Build one listener per store. Reusing a listener on another store's view would still open
     * the map for the first store.
     */
    public static View.OnClickListener create(StoreDetailActivity activity, Store store) {
        return new OpenMapClickDelegate(activity, store);
    }

    @Override
    public void onClick(View view) {
        activity.openMap(store, view);
    }
}
