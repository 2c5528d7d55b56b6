/*
 * Runs registration in three modes chosen by the "whitch" extra. Mode 0 (no extra) is a plain
 * register. Mode 1 prefills the user name from a phone number. Mode 2 prefills it from a nickname.
 * Modes 1 and 2 also prefill a six-digit generated password. The register button maps the checked
 * option to a user type, checks that name and password are filled, then shows a confirm dialog
 * whose callback, submitRegister, calls login, wxLogin or register on the AccountPresenter. When
 * login finishes, a UserInfoPresenter polls, and showUserInfo returns the user name as the result,
 * posts on RxBus and finishes.
 */
package com.meltedex.seller.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.meltedex.seller.ui.mvp.presenter.AccountPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.UserInfoPresenter;
import com.meltedex.seller.ui.mvp.view.ReloadView;
import com.meltedex.seller.ui.mvp.view.UserInfoView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.BUN;
import com.torverio.utils.RxBus;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.CheckBoxLayout;
import com.torverio.widget.CheckBoxLayoutSingleCheckVIew;
import com.torverio.widget.DialogHelper;
import com.torverio.widget.TextField;
import com.torverio.widget.common.BaseDialog;
import com.torverio.widget.common.ConfirmDialog;

import java.security.SecureRandom;

public class RegisterActivity extends BaseActivity implements ReloadView, UserInfoView {

    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    @BindView(R.id.imageView)
    ImageView _ImageView;
    @BindView(R.id.register_user)
    TextField _RegisterUser;
    @BindView(R.id.register_pwd)
    TextField _RegisterPwd;
    @BindView(R.id.lay_pwd)
    RelativeLayout _LayPwd;
    @BindView(R.id.register_factory)
    CheckBoxLayout _RegisterFactory;
    @BindView(R.id.register_store)
    CheckBoxLayout _RegisterStore;
    @BindView(R.id.register_check_group)
    CheckBoxLayoutSingleCheckVIew _RegisterCheckGroup;
    @BindView(R.id.register_register)
    Button _RegisterRegister;
    @BindView(R.id.register_agree_text)
    TextView _RegisterAgreeText;
    @BindView(R.id.register_level_text)
    TextView _RegisterLevelText;
    /**
     * Filled by onRegisterClick just before the confirm dialog and read by submitRegister;
     * userType is "1", "2" or "".
     */
    private String userType = "";
    private String userName = "";
    private String password = "";
    /**
     * May be null, but step only leaves 0 when extras exist, so the step 1 and 2 branches can read
     * it.
     */
    private Bundle extras;
    /**
     * 0 means plain register; 1 and 2 select the prefilled flows.
     */
    private int step;
    private String nickname;
    /**
     * Keeps the generated password; the value actually submitted is whatever the password field
     * holds on click.
     */
    private String generatedPwd;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);

        extras = getIntent().getExtras();
        if (extras != null) {
            // The key is spelled "whitch"; an absent key gives 0.
            step = extras.getInt("whitch", 0);
        }

        if (step == 2) {
            nickname = extras.getString("nickname");
            _RegisterUser.setText(nickname);
            _TitleBar.setTitle(R.string.step_two);
            StringBuilder builder = new StringBuilder();
            // Six passes of nextInt(9) give six digits from 0 to 8, for example "305172".
            for (int j = 0; j < 6; j++) {
                builder.append("" + new SecureRandom().nextInt(9));
            }
            generatedPwd = builder.toString();
            _RegisterPwd.setText(generatedPwd);
        }else if (step == 1){
            // Both prefilled modes show the step_two title.
            _TitleBar.setTitle(R.string.step_two);
            String phoneNum = extras.getString("phoneNum");
            // A phone number extra of 13800000000 becomes the user name "M13800000000".
            _RegisterUser.setText("M" + phoneNum);
            StringBuilder builder = new StringBuilder();
            for (int j = 0; j < 6; j++) {
                builder.append("" + new SecureRandom().nextInt(9));
            }
            generatedPwd = builder.toString();
            _RegisterPwd.setText(generatedPwd);
        }
    }

    /**
     * Opens the level-rules page in BasicWebActivity, passing its address under the "url" key.
     */
    final void openGradeRules(View view) {
        UiSwitch.bundle(getContext(), BasicWebActivity.class, new BUN()
                .putString("url", "http://seller.example/User/Index/jibie.html").ok());
    }

    /**
     * Runs only as the ConfirmDialog callback. Step 1 sends the phoneNum and code extras. Step 2
     * sends unionid as both the first and sixth argument, "" as the second, and openid. Any other
     * step registers and is the only branch that shows a progress dialog.
     */
    final void submitRegister(View view, BaseDialog dialog) {
        if (step == 1) {
            String phoneNum = extras.getString("phoneNum");
            String code = extras.getString("code");
            ((AccountPresenter) presenter).login(phoneNum, code, password, userName, userType);
        } else if (step == 2) {
            String uid = extras.getString("unionid");
            String openid = extras.getString("openid");
            ((AccountPresenter) presenter).wxLogin(uid, "", password, userName, userType, uid, openid);
        } else {
            DialogHelper.showProgressDialog(getContext(), "正在注册...");
            ((AccountPresenter) presenter).register(userName, password, userType);
        }
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public AccountPresenter newPresenter() {
        return new AccountPresenter();
    }

    /**
     * Opens the agreement page in BasicWebActivity under the "url" key.
     */
    final void openAgreement(View view) {
        UiSwitch.bundle(getContext(), BasicWebActivity.class, new BUN()
                .putString("url", "http://seller.example/User/Index/xieyi.html").ok());
    }

    /**
     * The checked label decides the type: "我是家具厂" gives "1", "我是家具店" gives "2", and anything else
     * gives "" and stops with a toast.
     */
    final void onRegisterClick(View view) {

        if (_RegisterCheckGroup.getChecked().equals("我是家具厂")) {
            userType = "1";
        } else if (_RegisterCheckGroup.getChecked().equals("我是家具店")) {
            userType = "2";
        } else userType = "";

        if (userType.equals("")) {
            Toasts.show(getContext(), _Body, "请选择家具厂或者家具店");
            return;
        }


        // Reads the current field text, so edits to prefilled values are what gets submitted.
        userName = _RegisterUser.getText().toString();
        password = _RegisterPwd.getText().toString();



        if (TextUtils.isEmpty(userName)) {
            show("请填写用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            show("请填写密码");
            return;
        }

        // The warning says the user name cannot be changed; confirming calls submitRegister, which
        // is the only way a request is sent.
        new ConfirmDialog(getContext(), "用户名一旦确定不能更改", this::submitRegister, true);

    }


    @Override
    public void initListeners() {
        // The three listeners cover register, the agreement text and the level text.
        _RegisterRegister.setOnClickListener(this::onRegisterClick);
        _RegisterAgreeText.setOnClickListener(this::openAgreement);
        _RegisterLevelText.setOnClickListener(this::openGradeRules);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // The result carries the trimmed user-name field under "user_name".
        setResult(RESULT_OK, new Intent().putExtra("user_name", _RegisterUser.getText().toString().trim()));
        // Posts the integer 3001 on the default RxBus for any subscriber watching for it.
        RxBus.getDefault().post(3001);
        finishActivity();
    }

    /**
     * A no-op; this view shows nothing for the empty state.
     */
    @Override
    public void showEmpty() {

    }

    /**
     * A no-op; loading feedback for register comes from the progress dialog in submitRegister.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Each call builds a new UserInfoPresenter, attaches this activity as its view, registers it
     * through addInteract and starts polling; the user info it yields arrives at showUserInfo.
     */
    @Override
    public void onLoginFinished() {
        UserInfoPresenter presenter = null;
        if (presenter == null) {
            presenter = new UserInfoPresenter();
            presenter.attachView(this);
            addInteract(presenter);
        }
        presenter.startPolling();
    }
}
