/*
 * Passes text confirmed in an edit dialog, together with its EditText, to
 * StoreDetailActivity.submitInput. The constructor is private, so create is the only way to build
 * one, and it returns the object typed as the listener interface.
 */
package com.meltedex.seller.older.store.detail;

import android.widget.EditText;

import com.torverio.widget.common.OnTextConfirmListener;

final class InputSubmitListener implements OnTextConfirmListener {
	private final StoreDetailActivity activity;

	private InputSubmitListener(StoreDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextConfirm(EditText editText, String text) {
		activity.submitInput(editText,text);
	}

	public static OnTextConfirmListener create(StoreDetailActivity activity) {
		return new InputSubmitListener(activity);
	}
}
