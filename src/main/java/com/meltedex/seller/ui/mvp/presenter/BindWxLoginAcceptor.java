/*
 * Handles the reply to a WeChat bind request by toasting the server message and then showing the
 * nickname it holds. It always returns false.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.torverio.app.callback.DataAcceptor;

final class BindWxLoginAcceptor implements DataAcceptor {
    private final WxLoginPresenter owner;
    /**
     * WxLoginPresenter takes this from the WeChat login result before it sends the bind request.
     */
    private final String nickname;

    private BindWxLoginAcceptor(WxLoginPresenter owner, String nickname) {
        this.owner = owner;
        this.nickname = nickname;
    }

    public static DataAcceptor create(WxLoginPresenter owner, String nickname) {
        return new BindWxLoginAcceptor(owner, nickname);
    }

    @Override
    public boolean onAcceptData(Object data, String msg) {
		owner.view.toast(msg);
		owner.view.showToast(nickname);
		return false;
	}
}
