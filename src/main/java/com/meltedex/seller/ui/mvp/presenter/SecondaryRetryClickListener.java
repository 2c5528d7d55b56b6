package com.meltedex.seller.ui.mvp.presenter;

import android.view.View;

/**
 * Reloads with the same query; SettingsPresenter hands it out when the message stream ends in an
 * error.
 */
final class SecondaryRetryClickListener implements View.OnClickListener {
    private final SettingsPresenter owner;
    private final String query;

    private SecondaryRetryClickListener(SettingsPresenter owner, String query) {
        this.owner = owner;
        this.query = query;
    }

    public static View.OnClickListener create(SettingsPresenter owner, String query) {
        return new SecondaryRetryClickListener(owner, query);
    }

    @Override
    public void onClick(View v) {
		owner.loadData(query);
	}
}
