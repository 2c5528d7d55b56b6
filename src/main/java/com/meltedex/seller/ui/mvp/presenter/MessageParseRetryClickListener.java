/*
 * Retry listener passed with code 4 when MessageListPresenter cannot parse a reply as JSON. A
 * click calls retryOnClick, which runs getData again.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.view.View;

final class MessageParseRetryClickListener implements View.OnClickListener {
    private final MessageListPresenter presenter;

    private MessageParseRetryClickListener(MessageListPresenter presenter) {
        this.presenter = presenter;
    }

    public static View.OnClickListener create(MessageListPresenter presenter) {
        return new MessageParseRetryClickListener(presenter);
    }

    @Override
    public void onClick(View v) {
		presenter.retryOnClick(v);
	}

}
