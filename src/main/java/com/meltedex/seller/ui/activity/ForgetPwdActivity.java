/*
 * Forget-password screen. The user enters a username and phone to request a verification code,
 * then a code and new password to submit. Both requests go through API with this activity as the
 * callback. A "getPassword" reply to onSuccess shows its info text and starts a 60-second
 * CountdownTask that locks the get-code button. onPostSuccess shows the reply's info and closes
 * the screen when status is 1. The timer and timerTask fields are shared with CountdownTask, which
 * cancels and clears them at zero.
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.welralia.API;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.presenter.SimplePresenter;
import com.meltedex.seller.ui.mvp.view.PageView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.callback.Callbacks.RequestCallback;
import com.torverio.app.callback.ResultCallbacks.ResultCallback;
import com.torverio.widget.TextField;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码界面
 */
public class ForgetPwdActivity extends BaseActivity<SimplePresenter> implements PageView, RequestCallback, ResultCallback {

    /**
     * title_bar
     */
    @BindView(R.id.title_bar)
    TitleBarTwo titleBar;
    /**
     * tv_user_name
     */
    @BindView(R.id.tv_user_name)
    TextField _TvUserName;
    /**
     * tv_phone
     */
    @BindView(R.id.tv_phone)
    TextField _TvPhone;
    /**
     * tv_code
     */
    @BindView(R.id.tv_code)
    TextField _TvCode;
    /**
     * btn_get_code
     */
    @BindView(R.id.btn_get_code)
    Button _BtnGetCode;
    /**
     * tv_pwd
     */
    @BindView(R.id.tv_pwd)
    TextField _TvPwd;
    /**
     * btn_submmit
     */
    @BindView(R.id.btn_submmit)
    Button _BtnSubmmit;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    public void initListeners() {
        _BtnGetCode.setOnClickListener(this::onGetCodeClick);
        _BtnSubmmit.setOnClickListener(this::onSubmitClick);
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
    }

    /**
     * 提交
     */
    final void onSubmitClick(View v) {
        // Both inputs are trimmed, so whitespace-only entries count as empty and are rejected
        // below.
        String code = _TvCode.getText().toString().trim();
        String pass = _TvPwd.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            show("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            show("密码不能为空");
            return;
        }
        // Only the code and new password are sent here; the phone and username entered for the
        // code request are not part of this call.
        API.setPassword(getContext(), this, code, pass, "setPassword");

    }

    /**
     * Phone is checked before username, so with both fields empty only the phone message is shown.
     */
    final void onGetCodeClick(View v) {
        String phone = _TvPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            show("联系方式不能为空");
            return;
        }
        String user = _TvUserName.getText().toString().trim();
        if (TextUtils.isEmpty(user)) {
            show("用户名不能为空");
            return;
        }
        API.getPassword(getContext(), this, "getPassword", phone, user);

    }

    // 60秒的定时器
    Timer timer;
    TimerTask timerTask;

    /**
     * Cancelling any running timer first means a second successful code request restarts the count
     * instead of running two countdowns on the same button.
     */
    public void startCountdown() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new CountdownTask(this);
        // The first tick fires after one second, then one per second. The button shows 59秒 after
        // one second and 重新发送 after sixty, when CountdownTask stops itself.
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    public SimplePresenter createPresenter() {
        return new SimplePresenter();
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from posting updates to the button of an activity that is being
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(String response, String requestType) {
        // Only the "getPassword" type is handled; any other request type leaves the switch with no
        // effect.
        switch (requestType) {
            case "getPassword":
                try {
                    JSONObject jo = new JSONObject(response);
                    String info = jo.optString("info");
                    show(info);
                    // The countdown starts whenever the reply parses as JSON, whatever its
                    // content.
                    startCountdown();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onPostSuccess(String response, String requestType) {
        try {
            JSONObject jo = new JSONObject(response);
            show(jo.optString("info"));
            // A status of 1 is the only value that closes the screen; any other status just shows
            // the info text and leaves the form open for another try.
            if (jo.optInt("status") == 1) {
                finishActivity();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Exception e) {
    }

    @Override
    public void onPostError(Exception e, String requestType) {
    }
}
