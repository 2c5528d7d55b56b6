package com.meltedex.seller.ui.mvp.presenter;

import com.torverio.app.callback.DataAcceptor;

/**
 * Result handler for unbinding; it defers to onWxUnbound, which toasts the message and closes
 * the page.
 */
final class UnbindWxAcceptor implements DataAcceptor {
    private final WxLoginPresenter presenter;

    private UnbindWxAcceptor(WxLoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static DataAcceptor create(WxLoginPresenter presenter) {
        return new UnbindWxAcceptor(presenter);
    }

    @Override
    public boolean onAcceptData(Object data, String msg) {
		return presenter.onWxUnbound(data, msg);
	}
}
