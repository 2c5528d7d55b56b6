/*
 * Carries the password from ChangePasswordPresenter.changePassword into onPasswordChanged, because
 * the DataAcceptor call only supplies the response object and an error string. The presenter's
 * return value is passed back unchanged.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.torverio.app.callback.DataAcceptor;

final class PasswordChangeCallback implements DataAcceptor {
    private final ChangePasswordPresenter presenter;
    private final String passwd;

    private PasswordChangeCallback(ChangePasswordPresenter presenter, String passwd) {
        this.presenter = presenter;
        this.passwd = passwd;
    }

    public static DataAcceptor create(ChangePasswordPresenter presenter, String passwd) {
        return new PasswordChangeCallback(presenter, passwd);
    }

    @Override
    public boolean onAcceptData(Object object, String error) {
        return presenter.onPasswordChanged(passwd, object, error);
    }
}
