/*
 * Retry listener passed with code 4 when a message reply's status is not ok. A click calls
 * reloadOnClick, which runs getData again for the current page.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.view.View;

final class MessageStatusRetryClickListener implements View.OnClickListener {
    private final MessageListPresenter presenter;

    private MessageStatusRetryClickListener(MessageListPresenter presenter) {
        this.presenter = presenter;
    }

    public static View.OnClickListener create(MessageListPresenter presenter) {
        return new MessageStatusRetryClickListener(presenter);
    }

    @Override
    public void onClick(View v) {
		presenter.reloadOnClick(v);
	}

}
