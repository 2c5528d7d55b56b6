/*
 * Logs a user in with a phone number and an SMS code. The get-code button sends the number through
 * API.smsLogin and, on an ok reply, starts a 60-second countdown on the button. Submit sends the
 * number and code through API.smsLoginPost with the activity as callback. In onPostSuccess, status
 * 1 starts polling a UserInfoPresenter whose showUserInfo ends the screen. Other statuses open
 * RegisterActivity unless the info text is the one message tested there.
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.welralia.API;
import com.google.gson.Gson;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.meltedex.seller.ui.mvp.presenter.SwipePresenter;
import com.meltedex.seller.ui.mvp.presenter.account.UserInfoPresenter;
import com.meltedex.seller.ui.mvp.view.SwipeView;
import com.meltedex.seller.ui.mvp.view.UserInfoView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.utils.RES;
import com.torverio.app.callback.Callbacks.RequestCallback;
import com.torverio.app.callback.ResultCallbacks;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.TextField;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsLoginActivity extends BaseActivity
    implements SwipeView, UserInfoView, ResultCallbacks.ResultCallback {

  @BindView(R.id.title_bar) TitleBarTwo _TitleBar;
  @BindView(R.id.tv_user_name) TextField _TvUserName;
  @BindView(R.id.tv_code) TextField _TvCode;
  @BindView(R.id.btn_get_code) Button _BtnGetCode;
  @BindView(R.id.btn_submmit) Button _BtnSubmmit;

  /**
   * Set by both click handlers; the register branch reads the values left by the last submit.
   */
  private String phone;
  private String code;

  /**
   * Replaced on every startCountdown and set to null by cancelCountdown, so at most one countdown
   * runs at a time.
   */
  Timer countdownTimer;
  TimerTask countdownTask;
  /**
   * Made on the first status-1 reply and then reused, so later successes restart polling without
   * attaching another presenter.
   */
  private UserInfoPresenter verifyPresenter;

  @Override protected int provideContentViewId() {
    return R.layout.activity_sms_login;
  }

  @Override protected void initThings(Bundle savedInstanceState) {
    _TitleBar.setView(this);
  }

  @Override public void initListeners() {
    _BtnSubmmit.setOnClickListener(this::onSubmitClick);
    _BtnGetCode.setOnClickListener(this::onGetCodeClick);
  }

  @Override public void onBackPressed() {
    finishActivity();
  }

  @Override public SwipePresenter createPresenter() {
    return new SwipePresenter();
  }

  @Override public void showLoading() {

  }

  @Override public void showEmpty() {

  }

  @Override public void onLoginFinished() {

  }

  @Override public void showUserInfo(UserInfo userInfo) {
    finish();
  }

  /**
   * The info text is shown for every parsed reply before status is checked. A reply that is not
   * JSON or lacks "info" or "status" only prints the exception.
   */
  @Override public void onPostSuccess(String data, String sign) {
    try {
      JSONObject jsonObject = new JSONObject(data);
      String info = jsonObject.getString("info");
      show(info);
      if (jsonObject.getInt("status") == 1){
        if (verifyPresenter == null) {
          verifyPresenter = new UserInfoPresenter();
          verifyPresenter.attachView(SmsLoginActivity.this);
          addInteract(verifyPresenter);
        }
        verifyPresenter.startPolling();
      }else {
        if (!info.equals("短信验证码不正确")) {
          UiSwitch.bundle(getContext(), RegisterActivity.class,
              new BUN().putInt("whitch", 1).putString("phoneNum", phone).putString("code", code).ok());
          finish();
        }
      }

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override public void onPostError(Exception exception, String sign) {

  }

  final void onGetCodeClick(View view) {
    phone = _TvUserName.getText().toString().trim();
    API.smsLogin(getContext(), new RequestCallback() {
      @Override public void onSuccess(String result, String info) {
        Gson gson = new Gson();
        RES res = gson.fromJson(result, RES.class);
        // The countdown starts only when the reply parses as ok.
        if (res.isOk(SmsLoginActivity.this.getContext())) {
          startCountdown();
        }
      }

      @Override public void onFail(Exception ex) {

      }
    }, "smslogin", phone, "", "", "");
  }

  /**
   * Only the code is checked for blank; the trimmed phone is sent as read.
   */
  final void onSubmitClick(View v) {
    code = _TvCode.getText().toString().trim();
    phone = _TvUserName.getText().toString().trim();
    if (TextUtils.isEmpty(code)) {
      show("请填写验证码");
    } else {
      API.smsLoginPost(getContext(), this, phone, code, "", "", "");
    }
  }

  public void startCountdown() {
    cancelCountdown();
    countdownTimer = new Timer();
    countdownTask = new TimerTask() {
      int i = 0;

      @Override public void run() {
        // java.util.Timer runs its tasks on its own thread, so each tick is posted to the button
        // to run on the UI thread.
        _BtnGetCode.post(new Runnable() {
          @Override public void run() {
            if (_BtnGetCode == null) {
              return;
            }
            i++;
            // With one tick per second after a one-second delay, the button reads 59 on the first
            // tick and reaches 0 on the sixtieth, about 60 s in. At that point it is re-enabled
            // and the timer is cancelled.
            int secondsLeft = 60 - i;
            _BtnGetCode.setEnabled(false);
            _BtnGetCode.setText(secondsLeft + "秒");
            if (secondsLeft <= 0) {
              _BtnGetCode.setEnabled(true);
              _BtnGetCode.setText("重新发送");
              cancelCountdown();
            }
          }
        });
      }
    };
    countdownTimer.schedule(countdownTask, 1000, 1000);
  }

  /**
   * Cancels both objects and sets them to null, so calling it with nothing running, or twice in a
   * row, does nothing.
   */
  private void cancelCountdown() {
    if (countdownTimer != null) {
      countdownTimer.cancel();
      countdownTimer = null;
    }
    if (countdownTask != null) {
      countdownTask.cancel();
      countdownTask = null;
    }
  }

  @Override protected void onDestroy() {
    // Stops the timer before the activity goes away. Ticks already posted still run, and the null
    // check in the posted runnable covers a button field that has already been cleared.
    cancelCountdown();
    super.onDestroy();
  }
}
