/*
 * Retry listener that SettingsPresenter.loadData attaches to code 1 when no network is available.
 * It keeps the query, so a click calls retryLoad, which runs loadData again with the same query.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.view.View;

final class NoNetworkRetryClickListener implements View.OnClickListener {
    private final SettingsPresenter presenter;
    private final String query;

    private NoNetworkRetryClickListener(SettingsPresenter presenter, String query) {
        this.presenter = presenter;
        this.query = query;
    }

    public static View.OnClickListener create(SettingsPresenter presenter, String query) {
        return new NoNetworkRetryClickListener(presenter, query);
    }

    @Override
    public void onClick(View v) {
		presenter.retryLoad(query, v);
	}

}
