/*
 * Logs in automatically with credentials saved in the "login" preferences. It returns at once when
 * MApp.loggedIn is already set, and sends the user to LoginActivity when either saved value is
 * empty. Otherwise it calls the login service on the io scheduler and sets MApp.loggedIn from the
 * result status on the main thread.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import com.meltedex.seller.MApp;
import com.meltedex.seller.ui.activity.LoginActivity;
import com.meltedex.seller.ui.mvp.model.LoginInfo;
import com.meltedex.seller.ui.mvp.view.BaseLoadView;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;

/**
 * 自动登录
 */
public class LoginPresenter extends BasePresenter<BaseLoadView> {

    public void autoLogin() {
        if (MApp.loggedIn)
            return;
        SPUtil account = new SPUtil(view.getContext()).open("login");
        String user = account.getString("user_name");
        String pwd = account.getString("pwd");
        // user.equals would throw if getString returned null for a missing key, so this expects a
        // non-null value.
        if (user.equals("") || pwd.equals(""))
            UiSwitch.single(view.getContext(), LoginActivity.class);
        else {
            addSubscription(NetEngine.getService().login(user, pwd).
                    subscribeOn(rx.schedulers.Schedulers.io()).
                    observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                    subscribe(new SB(view.getContext()){
                        public void onLoginResult(LoginInfo loginInfo) {
                            if (loginInfo.status == RES.STATUS_OK) {
                                MApp.loggedIn = true;
                                LoginPresenter.this.view.onLoginFinished();
                            } else {
                                MApp.loggedIn = false;
                                // A rejected login clears the flag and shows the empty state
                                // rather than opening the login screen.
                                LoginPresenter.this.view.showEmpty();
                            }
                        }

                        @Override
                        public void next(Object o) {
                            onLoginResult((LoginInfo) o);
                        }

                        @Override
                        public void onCompleted() {}

                        @Override
                        public void onError(Throwable e) {
                            // A network error shows the empty state but leaves MApp.loggedIn
                            // unchanged.
                            LoginPresenter.this.view.showEmpty();
                        }
                    }));
        }

    }

}
