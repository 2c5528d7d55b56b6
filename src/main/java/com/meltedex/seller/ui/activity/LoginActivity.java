/*
 * Login screen that fills the form from saved credentials and sends the password login through
 * LoginPresenter, which reads the form via getLoginRequest. When the presenter reports the login
 * finished, a UserInfoPresenter is created once and starts polling. Its showUserInfo callback sets
 * RESULT_OK, posts events 3001 and 3002 on RxBus and closes the screen. Registration is opened for
 * result 1002, and a successful result from it closes this screen too.
 */
package com.meltedex.seller.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.meltedex.seller.ui.mvp.model.req.ReqLogin;
import com.meltedex.seller.ui.mvp.presenter.LoginPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.UserInfoPresenter;
import com.meltedex.seller.ui.mvp.view.LoginView;
import com.meltedex.seller.ui.mvp.view.UserInfoView;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.BUN;
import com.torverio.utils.RxBus;
import com.torverio.utils.SPUtil;
import com.torverio.utils.SoftInputUtils;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.CbShowPwd;
import com.torverio.widget.TextField;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements LoginView, UserInfoView {
    @BindView(R.id.login_user)//用户名
    TextField _LoginUser;
    @BindView(R.id.login_pwd)//密码
    TextField _LoginPwd;
    @BindView(R.id.login_whith_sms)//短信登录
    TextView _LoginWhithSms;
    @BindView(R.id.login_forget)//忘记密码
    TextView _LoginForget;
    @BindView(R.id.login_login)//登陆
    TextView _LoginLogin;
    @BindView(R.id.login_register)//注册
    Button _LoginRegister;
    @BindView(R.id.img_other_login_wechat)//微信登录
    ImageView _ImgOtherLoginWechat;
    @BindView(R.id.img_other_login_sms)//其他方式登录
    ImageView _ImgOtherLoginSms;
    @BindView(R.id.lay_bg)
    ViewGroup layBg;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.cb_show_pwd)
    CbShowPwd _CbShowPwd;
    /**
     * Stored by fillLoginForm; nothing else in this class reads it.
     */
    public HashMap<String, Object> extras;
    private UserInfoPresenter accountPresenter;

    @Override
    public void showLoading() {
    }

    @Override
    public void fillLoginForm(HashMap<String, Object> extras) {
        this.extras = extras;
    }

    @Override
    public void onLoginFinished() {
        // Created and attached only on the first finished login; later logins reuse it and only
        // start polling again.
        if (accountPresenter == null) {
            accountPresenter = new UserInfoPresenter();
            accountPresenter.attachView(this);
            addInteract(accountPresenter);
        }
        accountPresenter.startPolling();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public LoginPresenter newPresenter() {
        return new LoginPresenter();
    }

    @Override
    public ReqLogin getLoginRequest() {
        ReqLogin login = new ReqLogin();
        // Both values are trimmed, so " bob " is sent as "bob", and spaces at either end of the
        // password are dropped too.
        login.user_name = _LoginUser.getText().toString().trim();
        login.pwd = _LoginPwd.getText().toString().trim();
        return login;
    }

    @Override
    public void initListeners() {
        _ImgOtherLoginWechat.setOnClickListener(this::onWechatLoginClick);
        _LoginRegister.setOnClickListener(this::openRegister);
        _LoginForget.setOnClickListener(this::openForgetPwd);


        _ImgOtherLoginSms.setOnClickListener(this::openSmsLogin);


        _LoginLogin.setOnClickListener(this::onLoginClick);


        _LoginPwd.setOnEditorActionListener(this::onEditorAction);


        imgBack.setOnClickListener(this::closeSelf);
    }

    final void onWechatLoginClick(View v) {
        ((LoginPresenter) presenter).loginWithWechat();
    }

    final void openRegister(View view) {
        // Request code 1002 is matched in onActivityResult.
        UiSwitch.bundleRes(this, RegisterActivity.class, new BUN().putInt("whitch", 0).ok(), 1002);
    }

    final void openForgetPwd(View view) {
        UiSwitch.single(getContext(), ForgetPwdActivity.class);
    }

    final void openSmsLogin(View view) {
        UiSwitch.single(getContext(), SmsLoginActivity.class);
    }

    final void onLoginClick(View view) {
        ((LoginPresenter) presenter).loginWithPassword();
    }

    final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // EditorInfo.IME_NULL is the action id for the Enter key, which starts the password login.
        // Both branches return false, so default editor handling still runs.
        if (actionId == EditorInfo.IME_NULL) {
            ((LoginPresenter) presenter).loginWithPassword();
            return false;
        } else {
            return false;
        }
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Reads "user_name" and "pwd" from the "login" preferences. The keyboard is opened on the
        // user field only when no name is saved.
        SPUtil spUtil = new SPUtil(getContext()).open("login");
        String usr = spUtil.getString("user_name");
        String pwd = spUtil.getString("pwd");

        if (TextUtils.isEmpty(usr)) {
            SoftInputUtils.showSoftInput(_LoginUser);
        }

        _LoginUser.setText(usr);
        _LoginPwd.setText(pwd);
        // Gives the show-password checkbox the password field it controls.
        _CbShowPwd.setEditText(_LoginPwd);
    }

    final void closeSelf(View v) {
        finishActivity();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, layBg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK from registration (request 1002) closes the login screen.
            switch (requestCode) {
                case 1002:
                    finishActivity();
                    break;
            }
        }
    }


    @Override
    public void showUserInfo(UserInfo user) {
        // RESULT_OK tells the calling screen the login succeeded before the events go out.
        setResult(RESULT_OK);
        RxBus.getDefault().post(3001);
        RxBus.getDefault().post(3002);
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        // Back closes through finishActivity rather than the default handling.
        finishActivity();
    }
}
