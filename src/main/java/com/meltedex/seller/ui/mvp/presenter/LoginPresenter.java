/*
 * Handles two login flows for a LoginView and sets the app-wide MApp.loggedIn flag that
 * MessagePresenter reads before fetching counts. Password login validates the form, stores the
 * user name, and calls the login service; the password is stored only after a successful status.
 * Wechat login goes through the ShareSDK LoginApi and then logs in to the backend by union id. If
 * that backend login fails, the user is sent to RegisterActivity with the Wechat identifiers.
 * Progress dialogs are shown before each step and dismissed in every terminal callback.
 */
package com.meltedex.seller.ui.mvp.presenter;

import cn.sharesdk.onekeyshare.utils.LoginApi;
import cn.sharesdk.onekeyshare.utils.OnLoginListener;
import cn.sharesdk.onekeyshare.utils.UserInfo;
import cn.sharesdk.wechat.friends.Wechat;

import com.meltedex.seller.MApp;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.RegisterActivity;
import com.meltedex.seller.ui.mvp.model.LoginInfo;
import com.meltedex.seller.ui.mvp.model.req.ReqLogin;
import com.meltedex.seller.ui.mvp.view.LoginView;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.DialogHelper;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginView> {

    public void loginWithPassword() {
        final ReqLogin req = view.getLoginRequest();
        // Only exact empty strings are rejected, so a whitespace-only name or password is still
        // sent, and both fields must be non-null for equals to run.
        if (req.user_name.equals("") || req.pwd.equals("")) {
            view.show("用户名或密码为空");
            return;
        }
        final SPUtil sp = new SPUtil(view.getContext()).open("login");
        // The user name is saved before the request, so it is kept even when the login fails.
        sp.putString("user_name", req.user_name);
        // In RxJava 1 the subscribeOn closest to the source decides where the request runs (io),
        // while doOnSubscribe runs on the scheduler of the subscribeOn below it, so showLoading
        // opens the dialog on the main thread.
        Subscription s = NetEngine.getService().login(req.user_name, req.pwd)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SB<LoginInfo>(view.getContext()) {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        DialogHelper.dismissProgressDialog();
                    }

                    @Override
                    public void onCompleted() {
                        DialogHelper.dismissProgressDialog();
                    }

                    @Override
                    public void next(LoginInfo json) {
                        // Any non-OK status clears MApp.loggedIn and shows the server's info text
                        // instead of finishing.
                        if (json.status == RES.STATUS_OK) {
                            MApp.loggedIn = true;
                            SPUtil.open(view.getContext(), "login").putString("pwd", req.pwd);
                            view.onLoginFinished();
                        } else {
                            MApp.loggedIn = false;
                            view.show(json.info);
                        }
                    }
                });

        addSubscription(s);
    }

    final void showLoading() {
        DialogHelper.showProgressDialog(view.getContext(), view.getContext().getString(R.string.logining));
    }


    public void loginWithWechat() {
        DialogHelper.showProgressDialog(view.getContext(), "调起微信...");
        LoginApi api = new LoginApi();
        api.setPlatform(Wechat.NAME);
        api.setOnLoginListener(new OnLoginListener() {
            @Override
            public boolean onLogin(String accessToken, HashMap<String, Object> userInfo) {
                view.fillLoginForm(userInfo);
                DialogHelper.dismissProgressDialog();

                // The casts assume the ShareSDK user map holds Strings under these keys; a missing
                // key yields null, which is passed on to the backend or to the register screen.
                final String unionId = (String) userInfo.get("unionid");
                final String nickname = (String) userInfo.get("nickname");
                final String openid = (String) userInfo.get("openid");

                // The dismissal just before this closes the dialog opened by the caller, and this
                // call opens a new dialog for the backend step.
                DialogHelper.showProgressDialog(view.getContext(), view.getContext().getString(R.string.logining));
                Subscription s = NetEngine.getService().loginWithWechatUnionId(unionId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SB<RES>(view.getContext()) {
                            @Override
                            public void onError(Throwable e) {
                                DialogHelper.dismissProgressDialog();
                                e.printStackTrace();
                            }

                            @Override
                            public void onCompleted() {
                                DialogHelper.dismissProgressDialog();
                            }

                            @Override
                            public void next(RES res) {
                                // Unlike the password path, the flag is set after onLoginFinished
                                // runs, so code reached from that callback still sees the previous
                                // value.
                                if (res.status == RES.STATUS_OK) {
                                    view.onLoginFinished();
                                    MApp.loggedIn = true;
                                } else {
                                    DialogHelper.dismissProgressDialog();
                                    // An account not found by union id is handed to registration
                                    // with whitch set to 2 and the Wechat identifiers, and this
                                    // screen is finished.
                                    UiSwitch.bundle(view.getContext(), RegisterActivity.class, new BUN().putInt("whitch", 2)
                                            .putString("unionid", unionId)
                                            .putString("nickname", nickname)
                                            .putString("openid", openid).ok());
                                    view.finishActivity();
                                }
                            }
                        });

                addSubscription(s);

                return false;
            }

            @Override
            public boolean onRegister(UserInfo userInfo) {
                return false;
            }

            // Closes the dialog opened when the Wechat request started; a user-side failure
            // produces no message.
            @Override
            public boolean onFail(String info) {
                DialogHelper.dismissProgressDialog();
                return false;
            }
        });

        api.login(view.getContext());
    }
}
