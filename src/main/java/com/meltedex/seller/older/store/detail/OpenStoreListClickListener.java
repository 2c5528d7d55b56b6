/*
 * On click, asks StoreDetailActivity to open the store's goods list. It holds only the activity,
 * which reads the store id and store name from its own fields.
 */
package com.meltedex.seller.older.store.detail;

import android.view.View;

final class OpenStoreListClickListener implements View.OnClickListener {
	private final StoreDetailActivity activity;

	private OpenStoreListClickListener(StoreDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.openStoreList(view);
	}

	public static View.OnClickListener create(StoreDetailActivity activity) {
		return new OpenStoreListClickListener(activity);
	}
}
