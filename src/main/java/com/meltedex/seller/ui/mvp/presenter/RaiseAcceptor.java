/*
 * Hands the reply to RaisePresenter.submitRaise to onRaiseResult, which reads it as a StringHolder
 * and shows its value. It returns that method's boolean.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.torverio.app.callback.DataAcceptor;

final class RaiseAcceptor implements DataAcceptor {
    private final RaisePresenter presenter;

    private RaiseAcceptor(RaisePresenter presenter) {
        this.presenter = presenter;
    }

    public static DataAcceptor create(RaisePresenter presenter) {
        return new RaiseAcceptor(presenter);
    }

    @Override
    public boolean onAcceptData(Object data, String msg) {
		return presenter.onRaiseResult(data, msg);
	}
}
