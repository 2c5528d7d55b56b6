/*
 * Retry listener that SettingsPresenter attaches to code 4 when a message reply is not ok. A click
 * calls loadData again with the query the listener was created with.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.view.View;

final class ErrorRetryClickListener implements View.OnClickListener {
    private final SettingsPresenter owner;
    private final String query;

    private ErrorRetryClickListener(SettingsPresenter owner, String query) {
        this.owner = owner;
        this.query = query;
    }

    public static View.OnClickListener create(SettingsPresenter owner, String query) {
        return new ErrorRetryClickListener(owner, query);
    }

    @Override
    public void onClick(View v) {
		owner.loadData(query);
	}

}
