/*
 * Holds the member name and password given to AccountPresenter.wxLogin and passes them, with the
 * response, to onWxLoginSuccess. The name and password are held here because the DataAcceptor call
 * supplies only the response object and an error string.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.torverio.app.callback.DataAcceptor;

final class WxLoginSuccessCallback implements DataAcceptor {
    private final AccountPresenter presenter;
    private final String memberName;
    private final String password;

    private WxLoginSuccessCallback(AccountPresenter presenter, String memberName, String password) {
        this.presenter = presenter;
        this.memberName = memberName;
        this.password = password;
    }

    public static DataAcceptor create(AccountPresenter presenter, String memberName, String password) {
        return new WxLoginSuccessCallback(presenter, memberName, password);
    }

    @Override
    public boolean onAcceptData(Object object, String error) {
        // The presenter's return value goes back unchanged to whoever called onAcceptData.
        return presenter.onWxLoginSuccess(memberName, password, object, error);
    }
}
