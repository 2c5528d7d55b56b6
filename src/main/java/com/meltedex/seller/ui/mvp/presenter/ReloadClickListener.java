/*
 * Retry listener attached with code 4 when a message request fails in onFail. A click calls
 * refreshOnClick, which runs getData again.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    private final MessageListPresenter presenter;

    private ReloadClickListener(MessageListPresenter presenter) {
        this.presenter = presenter;
    }

    public static View.OnClickListener create(MessageListPresenter presenter) {
        return new ReloadClickListener(presenter);
    }

    @Override
    public void onClick(View v) {
		presenter.refreshOnClick(v);
	}

}
