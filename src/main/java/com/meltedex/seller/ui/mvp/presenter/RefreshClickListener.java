/*
 * Retry listener that MessageListPresenter.getData attaches to code 1 when no network is
 * available. A click calls refreshListOnClick, which runs getData again.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    private final MessageListPresenter presenter;

    private RefreshClickListener(MessageListPresenter presenter) {
        this.presenter = presenter;
    }

    public static View.OnClickListener create(MessageListPresenter presenter) {
        return new RefreshClickListener(presenter);
    }

    @Override
    public void onClick(View v) {
		presenter.refreshListOnClick(v);
	}

}
