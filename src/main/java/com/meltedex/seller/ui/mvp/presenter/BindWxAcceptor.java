package com.meltedex.seller.ui.mvp.presenter;

import com.torverio.app.callback.DataAcceptor;

/**
 * Result handler for unbinding; it defers to onBindWxFailed, which toasts the message and closes
 * the page.
 */
final class BindWxAcceptor implements DataAcceptor {
    private final WxLoginPresenter presenter;

    private BindWxAcceptor(WxLoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static DataAcceptor create(WxLoginPresenter presenter) {
        return new BindWxAcceptor(presenter);
    }

    @Override
    public boolean onAcceptData(Object data, String msg) {
		return presenter.onBindWxFailed(data, msg);
	}
}
