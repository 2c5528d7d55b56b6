/*
 * Forwards a click to StoreDetailActivity.showCollectDialog, together with the clicked View and
 * the Store fixed at creation.
 */
package com.meltedex.seller.older.store.detail;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Store;

final class CollectClickDelegate implements View.OnClickListener {
    private final Store store;
    private final StoreDetailActivity activity;

    private CollectClickDelegate(StoreDetailActivity activity, Store store) {
        this.activity = activity;
        this.store = store;
    }

    /**
     * Each call makes a new listener. The listener keeps the activity and store it was given until
     * it is discarded.
     */
    public static View.OnClickListener create(StoreDetailActivity activity, Store store) {
        return new CollectClickDelegate(activity, store);
    }

    @Override
    public void onClick(View view) {
        activity.showCollectDialog(store, view);
    }
}
