/*
 * Forwards a click to StoreDetailActivity.dialMobile with the Store captured at creation and the
 * clicked View, so a view bound to one store always dials for that store.
 */
package com.meltedex.seller.older.store.detail;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Store;

final class DialMobileClickDelegate implements View.OnClickListener {
    private final StoreDetailActivity activity;
    private final Store store;

    private DialMobileClickDelegate(StoreDetailActivity activity, Store store) {
        this.activity = activity;
        this.store = store;
    }

    /**
     * Returns the listener as the plain View.OnClickListener type, so callers never name this
     * class.
     */
    public static View.OnClickListener create(StoreDetailActivity activity, Store store) {
        return new DialMobileClickDelegate(activity, store);
    }

    @Override
    public void onClick(View view) {
        activity.dialMobile(store, view);
    }
}
