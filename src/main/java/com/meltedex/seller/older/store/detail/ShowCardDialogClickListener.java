/*
 * On click, asks StoreDetailActivity to build and show a new card dialog, passing along the
 * clicked view.
 */
package com.meltedex.seller.older.store.detail;

import android.view.View;

final class ShowCardDialogClickListener implements View.OnClickListener {
	private final StoreDetailActivity activity;

	private ShowCardDialogClickListener(StoreDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showCardDialog(view);
	}

	public static View.OnClickListener create(StoreDetailActivity activity) {
		return new ShowCardDialogClickListener(activity);
	}
}
