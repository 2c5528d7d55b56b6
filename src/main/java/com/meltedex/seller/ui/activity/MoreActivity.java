/*
 * Settings screen that wires its bound views to actions: a push on/off switch, links to the
 * password reset and feedback screens, a dial action, a company dialog and the exit view. The
 * switch reads and writes a flag named isPaused in the PUSH preference store, and that flag is the
 * inverse of the switch: checked means not paused. A LogoutPresenter is created once, attached to
 * this view and handed to the exit view, while PlainPresenter is the screen's own presenter.
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.presenter.PlainPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.LogoutPresenter;
import com.meltedex.seller.ui.mvp.view.PickerView;
import com.meltedex.seller.ui.mvp.view.PlaceholderView;
import com.meltedex.seller.ui.widget.common.ArrowRightView;
import com.meltedex.seller.ui.widget.common.CheckUpdateView;
import com.meltedex.seller.ui.widget.common.ExitView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.PhoneUtils;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.DataCleanView;
import com.torverio.widget.DialogHelper;

/**
 * <pre>
 *  更多设置界面
 * </pre>
 */
public class MoreActivity extends BaseActivity implements PlaceholderView, PickerView {

    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;

    @BindView(R.id.textView2)
    TextView _TextView2;


    @BindView(R.id.cb_news)
    SwitchCompat _CbNews;

    @BindView(R.id.data_cleaner)
    DataCleanView _TvClear;


    @BindView(R.id.tv_service)
    TextView _TvService;

    @BindView(R.id.arrowview_feedback)
    ArrowRightView _ArrowViewFeedBack;

    @BindView(R.id.arrowview_reset_pwd)
    ArrowRightView _ArrowViewResetPwd;

    @BindView(R.id.tv_com_name)
    TextView _TvComName;

    @BindView(R.id.checkupdate_view)
    CheckUpdateView _CheckupdateView;

    @BindView(R.id.exit_view)
    ExitView _ExitView;

    /**
     * Created lazily in initThings, so a repeat call reuses the same presenter instead of
     * attaching and registering a second one.
     */
    private LogoutPresenter logoutPresenter;


    /**
     * 功能: 创建Presenter
     */
    @Override
    public BasePresenter createPresenter() {
        return createMorePresenter();
    }

    /**
     * 功能: 注入一个Presenter
     */
    public PlainPresenter createMorePresenter() {
        return new PlainPresenter();
    }

    /**
     * 功能: 初始化事件
     */
    @Override
    public void initListeners() {

        // Each listener forwards to a final handler method, so the behaviour lives in the handlers
        // below and not in these lambdas.
        _TvService.setOnClickListener(v -> onServiceClick(v));
        _ArrowViewFeedBack.setOnClickListener(v -> onFeedBackClick(v));
        _ArrowViewResetPwd.setOnClickListener(v -> onResetPwdClick(v));
        // Both the button and the new state are passed on, but onPushToggled acts only on
        // isChecked.
        _CbNews.setOnCheckedChangeListener((button, isChecked) -> onPushToggled(button, isChecked));
        _TvComName.setOnClickListener(v -> showCompanyDialog(v));
    }

    /**
     * 功能: 初始化数据
     */
    @Override
    protected void initThings(final Bundle savedInstanceState) {

        _TitleBar.setView(this);
        _CheckupdateView.setView(this);

        //根据保存的状态设置推送开关
        _CbNews.setChecked(!SPUtil.open(getContext(), "PUSH").getBoolean("isPaused"));
        // The guard keeps a single LogoutPresenter if initThings runs again; attachView and
        // addInteract happen only for a new instance.
        if (logoutPresenter == null) {
            logoutPresenter = new LogoutPresenter();
            logoutPresenter.attachView(this);//将当前界面注入到Presenter
            addInteract(logoutPresenter);
        }
        // Runs on every call, outside the guard, so the exit view always gets the current
        // presenter.
        _ExitView.setLogoutInter(logoutPresenter);
    }


    /**
     * 功能: 提供界面
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_more;
    }

    final void showCompanyDialog(View v) {
        // Shows the fixed company name in an OK dialog; both callbacks are empty, so closing it
        // has no further effect.
        DialogHelper.showOkDialog(getContext(),"示例集团", new DialogHelper.DialogCallback() {
            @Override
            public void confirm() {

            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 功能: 推送开关切换事件
     */
    final void onPushToggled(CompoundButton compoundButton, boolean isChecked) {
        // Each branch calls MiPushClient and then stores isPaused as the opposite of isChecked.
        // For example, switching on stores false, and initThings later reads false and sets the
        // switch checked again.
        if (isChecked) {
            MiPushClient.resumePush(getContext(), null); //恢复推送

            //保存推送为开启状态
            SPUtil.open(getContext(), "PUSH").putBoolean("isPaused", false);
        } else {
            MiPushClient.pausePush(getContext(),null); //暂停推送
            SPUtil.open(getContext(), "PUSH").putBoolean("isPaused", true);
        }
    }

    /**
     * 功能: 重设密码
     */
    final void onResetPwdClick(View view) {
        // 重设密码的事件
        UiSwitch.single(getContext(), ResetPwdActivity.class);
    }

    /**
     * 功能: 意见反馈
     */
    final void onFeedBackClick(View view) {
        // UiSwitch.single opens FeedBackActivity from this context; onResetPwdClick does the same
        // for ResetPwdActivity.
        UiSwitch.single(getContext(), FeedBackActivity.class);
    }

    /**
     * 功能: 客户服务
     */
    final void onServiceClick(View view) {
        // 打电话的事件
        PhoneUtils.dial(getContext(), "4000000000");
    }


}
