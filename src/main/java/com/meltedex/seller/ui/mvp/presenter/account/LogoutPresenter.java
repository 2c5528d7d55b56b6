/*
 * Sends a logout request with a progress message. When the response arrives, it clears local
 * session state (the login flag, saved credentials, the session cookie, user info and labels),
 * then opens the login screen and finishes the current activity.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import com.meltedex.seller.MApp;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.LoginActivity;
import com.meltedex.seller.ui.mvp.model.Label;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.utils.NetEngine;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.mvp.BaseView;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.DialogHelper;

public class LogoutPresenter extends BasePresenter<BaseView> {

    public void logout() {

        requestNormalData(NetEngine.getService().logout(),
                LogoutDataCallback.create(this),
                true,
                R.string.logouting);
    }
    final boolean performLogout(final Object data, String msg) {
        // Local state is cleared whatever data or msg hold, since neither is read.
        MApp.loggedIn = false;
        DialogHelper.dismissProgressDialog();

        SPUtil account = new SPUtil(view.getContext()).open("login");
        account.putString("pwd", "");
        account.putString("user_name", "");

        SPUtil.open(view.getContext(), "COOKIE")
        .putString("PHPSESSID", "");

        UserInfo.clear(view.getContext());
        UserInfo.setPush(view.getContext());
        Label.clear(-1);

        UiSwitch.single(view.getContext(), LoginActivity.class);
        view.finishActivity();
        return false;
    }
}
