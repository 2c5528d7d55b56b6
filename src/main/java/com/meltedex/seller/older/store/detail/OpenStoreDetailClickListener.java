/*
 * Holds one Store and, on click, has StoreDetailActivity.openStoreInfo show that store's details.
 * The Store is fixed when create is called, so a listener made before a reload keeps the older
 * object until showStore installs a new one.
 */
package com.meltedex.seller.older.store.detail;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Store;

final class OpenStoreDetailClickListener implements View.OnClickListener {
	private final StoreDetailActivity activity;
	private final Store store;

	private OpenStoreDetailClickListener(StoreDetailActivity activity,Store store) {
		this.activity = activity;
		this.store = store;
	}

	@Override
	public void onClick(View view) {
		activity.openStoreInfo(store,view);
	}

	public static View.OnClickListener create(StoreDetailActivity activity, Store store) {
		return new OpenStoreDetailClickListener(activity,store);
	}
}
