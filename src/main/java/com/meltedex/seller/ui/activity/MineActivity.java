/*
 * Shows the account screen: an avatar, a name and a column of rows, some of which depend on login
 * state and member type. initThings shows a default round avatar and starts a UserInfoPresenter.
 * showLoading switches the screen to its logged-out look, and showUserInfo fills it from the
 * stored login. The main presenter is a MessagePresenter, used for sign-in and the unread count
 * that showCount turns into a red dot. The info presenter is started again on each resume, after
 * login and on result 1005.
 */
package com.meltedex.seller.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meltedex.seller.MApp;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.meltedex.seller.ui.mvp.presenter.MessagePresenter;
import com.meltedex.seller.ui.mvp.presenter.account.UserInfoPresenter;
import com.meltedex.seller.ui.mvp.view.CountView;
import com.meltedex.seller.ui.mvp.view.UserInfoView;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideCircleTransform;
import com.torverio.widget.RedCircleTextView;

public class MineActivity extends BaseActivity implements CountView, UserInfoView{
    /**
     * Assigned by MineActivity$$ViewBinder from these ids and nulled again by its unbinder.
     */
    @BindView(R.id.img_back) ImageView imgBack;
    @BindView(R.id.img_msg) ImageView imgMsg;
    @BindView(R.id.img_avatar) ImageView imgAvatar;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.lay_profile) LinearLayout layProfile;
    @BindView(R.id.imageView3) ImageView imageView3;
    @BindView(R.id.lay_sign) LinearLayout laySign;
    @BindView(R.id.lay_collect) LinearLayout layCollect;
    @BindView(R.id.lay_circle) LinearLayout layCircle;
    @BindView(R.id.imageView5) ImageView imageView5;
    @BindView(R.id.lay_com_profile) LinearLayout layComProfile;
    @BindView(R.id.lay_raise) LinearLayout layRaise;
    @BindView(R.id.lay_product_manage) LinearLayout layProductManage;
    @BindView(R.id.lay_comment) LinearLayout layComment;
    @BindView(R.id.imageView4) ImageView imageView4;
    @BindView(R.id.lay_settings) LinearLayout laySettings;
    @BindView(R.id.lay_visits) LinearLayout layVisits;
    @BindView(R.id.circle_msg) RedCircleTextView circleMsg;
    /**
     * Created once by loadInfoPresenter and kept for the activity's life.
     */
    private UserInfoPresenter infoPresenter;

    /**
     * The avatar and name get no listener here; showLoading and showUserInfo attach the ones that
     * match the login state.
     */
    @Override public void initListeners() {
        imgBack.setOnClickListener(this::onBackClick);
        imgMsg.setOnClickListener(this::onMsgClick);
        laySign.setOnClickListener(this::onSignClick);
        layCollect.setOnClickListener(this::onCollectClick);
        layCircle.setOnClickListener(this::onCircleClick);
        layComProfile.setOnClickListener(this::onStoreInfoClick);
        layRaise.setOnClickListener(this::onRaiseClick);
        layProductManage.setOnClickListener(this::onProductManageClick);
        layComment.setOnClickListener(this::onCommentClick);
        laySettings.setOnClickListener(this::onMoreClick);
        layVisits.setOnClickListener(this::onVisitsClick);
        layProfile.setOnClickListener(this::onProfileClick);
    }

    final void onAvatarClickLoggedOut(View v) {
        goToLoginActivity();
    }

    @Override protected void initThings(Bundle savedInstanceState) {
        // Integer.valueOf makes Glide load the drawable as a resource id; this round placeholder
        // stays until showUserInfo loads the real avatar.
        Glide.with(getContext()).load(Integer.valueOf(R.drawable.ic_avatar_default)).crossFade().transform(new GlideCircleTransform(getContext())).into(imgAvatar);
        loadInfoPresenter();
    }

    @Override protected int provideContentViewId() {
        return R.layout.activity_mine;
    }
    /**
     * Must return a MessagePresenter, since onSignClick and onResume cast presenter to that type.
     */
    @Override public BasePresenter createPresenter() {
        return newPresenter();
    }
    public MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    final void onNameClickLoggedOut(View v) {
        goToLoginActivity();
    }

    final void onNameClick(View v) {
        UiSwitch.single(getContext(), PersonInfoActivity.class);
    }

    final void onAvatarClick(View v) {
        UiSwitch.single(getContext(), PersonInfoActivity.class);
    }

    /**
     * Opens the profile only when UserInfo.checkLogin is true; otherwise the tap does nothing
     * here.
     */
    final void onProfileClick(View v) {
        if (UserInfo.checkLogin(getContext())) {
            UiSwitch.single(getContext(), PersonInfoActivity.class);
        }
    }

    final void onVisitsClick(View v) {
        UiSwitch.single(getContext(), VisitsActivity.class);
    }

    /**
     * Sets the logged-out look: avatar and name lead to login, the comment, product, raise and
     * settings rows hide, and the name reads 登录/注册.
     */
    @Override public void showLoading() {
        imgAvatar.setOnClickListener(this::onAvatarClickLoggedOut);
        tvName.setOnClickListener(this::onNameClickLoggedOut);
        layComment.setVisibility(View.GONE);
        layProductManage.setVisibility(View.GONE);
        layRaise.setVisibility(View.GONE);
        laySettings.setVisibility(View.GONE);
        tvName.setText("登录/注册");
        imgAvatar.setImageResource(R.drawable.ic_avatar_default);
    }

    /**
     * Reads the current login from UserInfo.getLogin, and with no stored login the screen is left
     * as it was. Otherwise it fills the name and avatar, picks rows by member type and points the
     * avatar and name at PersonInfoActivity.
     */
    @Override public void showUserInfo(UserInfo userInfo) {
        userInfo = UserInfo.getLogin(getContext());
        if (userInfo != null) {
            tvName.setText(userInfo.getMember_name());
            Glide.with(getContext()).load(userInfo.getMember_avatar_url()).centerCrop().crossFade().transform(new GlideCircleTransform(getContext())).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgAvatar);
            // Type "2" shows raise and settings; type "1" shows comment, product management and
            // settings; any other type leaves visibility unchanged. getMember_type must not be
            // null, since equals is called on it.
            if (userInfo.getMember_type().equals("2")) {
                layRaise.setVisibility(View.VISIBLE);
                laySettings.setVisibility(View.VISIBLE);
                layComment.setVisibility(View.GONE);
                layProductManage.setVisibility(View.GONE);
            } else if (userInfo.getMember_type().equals("1")) {
                layComment.setVisibility(View.VISIBLE);
                layProductManage.setVisibility(View.VISIBLE);
                laySettings.setVisibility(View.VISIBLE);
                layRaise.setVisibility(View.GONE);
            }
            imgAvatar.setOnClickListener(this::onAvatarClick);
            tvName.setOnClickListener(this::onNameClick);
        }
    }

    /**
     * count is unboxed in the comparison, so it must not be null; zero or a negative count hides
     * the dot.
     */
    @Override public void showCount(Integer count) {
        if (count > 0) {
            circleMsg.setVisibility(View.VISIBLE);
        } else {
            circleMsg.setVisibility(View.GONE);
        }
    }

    @Override public void onLoginFinished() {
        loadInfoPresenter();
    }

    @Override public void showEmpty() {
        UiSwitch.single(getContext(), LoginActivity.class);
    }

    /**
     * The first call creates and registers a UserInfoPresenter; every call, from initThings,
     * onResume, onLoginFinished and result 1005, starts it polling again.
     */
    public void loadInfoPresenter() {
        if (infoPresenter == null) {
            infoPresenter = new UserInfoPresenter();
            infoPresenter.attachView(this);
            addInteract(infoPresenter);
        }
        infoPresenter.startPolling();
    }

    /**
     * The closing screen slides out to the top, and the screen below gets no enter animation.
     */
    @Override public void finishActivity() {
        finish();
        overridePendingTransition(0, R.anim.slide_out_to_top);
    }

    final void onMoreClick(View v) {
        UiSwitch.single(getContext(), MoreActivity.class);
    }

    final void onCommentClick(View v) {
        // Shows a notice only; the toast is given no anchor view.
        Toasts.show(getContext(), null, "产品评论功能暂未开放，去万能的圈子逛逛吧");
    }

    final void onProductManageClick(View v) {
        UiSwitch.single(getContext(), GoodsManagerActivity.class);
    }

    final void onRaiseClick(View v) {
        UiSwitch.single(getContext(), RaiseMineActivity.class);
    }

    /**
     * Member type "1" opens FactoryInfoActivity, every other type ("2" included) opens
     * StoreInfoActivity, and with no stored login the tap does nothing.
     */
    final void onStoreInfoClick(View v) {
        UserInfo userInfo = UserInfo.getLogin(getContext());
        if (userInfo != null) {
            if (userInfo.getMember_type().equals("1")) {
                UiSwitch.single(getContext(), FactoryInfoActivity.class);
            } else {
                UiSwitch.single(getContext(), StoreInfoActivity.class);
            }
        }
    }

    final void onCircleClick(View v) {
        UiSwitch.single(getContext(), MineCircleActivity.class);
    }

    final void onCollectClick(View v) {
        UiSwitch.single(getContext(), CollectsActivity.class);
    }

    final void onSignClick(View v) {
        // When loggedIn is false, sign-in goes to login instead of loading the notice.
        if (!MApp.loggedIn) {
            goToLoginActivity();
        } else {
            ((MessagePresenter) presenter).signIn();//签到功能
        }
    }

    /**
     * Gated on MApp.loggedIn, not on the stored UserInfo that onProfileClick checks.
     */
    final void onMsgClick(View v) {
        if (!MApp.loggedIn) {
            goToLoginActivity();
        } else {
            UiSwitch.single(getContext(), MsgActivity.class);
        }
    }

    final void onBackClick(View v) {
        finishActivity();
    }

    /**
     * Only a successful result for request 1005 restarts info polling; other results are ignored
     * here.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1005) {
            loadInfoPresenter();
        }
    }

    /**
     * Each resume restarts info polling and asks the MessagePresenter to reload the unread count,
     * so both refresh after returning from another screen.
     */
    @Override public void onResume() {
        super.onResume();
        loadInfoPresenter();
        ((MessagePresenter) presenter).loadUnreadCount();
    }
}
