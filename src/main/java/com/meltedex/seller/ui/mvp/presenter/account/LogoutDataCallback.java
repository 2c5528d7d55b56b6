/*
 * Forwards the logout response to LogoutPresenter.performLogout and returns its result, which is
 * always false.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import com.torverio.app.callback.DataAcceptor;


final class LogoutDataCallback implements DataAcceptor {

    private final LogoutPresenter presenter;

    private LogoutDataCallback(final LogoutPresenter presenter) {
        this.presenter = presenter;
    }

    public static DataAcceptor create(final LogoutPresenter presenter) {
        return new LogoutDataCallback(presenter);
    }

    @Override
    public boolean onAcceptData(final Object data, final String msg) {
        return presenter.performLogout(data, msg);
    }
}
