/*
 * Retry listener that SettingsPresenter attaches to code 4 when the message stream errors. It
 * keeps the query, and a click calls loadData with it again.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.view.View;

final class StreamErrorRetryClickListener implements View.OnClickListener {
    private final SettingsPresenter owner;
    private final String query;

    private StreamErrorRetryClickListener(SettingsPresenter owner, String query) {
        this.owner = owner;
        this.query = query;
    }

    public static View.OnClickListener create(SettingsPresenter owner, String query) {
        return new StreamErrorRetryClickListener(owner, query);
    }

    @Override
    public void onClick(View v) {
		owner.loadData(query);
	}
}
