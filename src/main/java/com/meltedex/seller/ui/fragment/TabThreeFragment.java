/*
 * Runs the personal-center tab: a header with avatar, name and type, sign-in and message buttons,
 * an unread badge, and a grid whose size and entries depend on login state and member type.
 * refreshUserState is called from initViews, from onResume and when the tab is shown. It either
 * fills the header from the locally stored UserInfo or switches to the guest grid. A
 * ShopInfoPresenter handles sign-in and unread counts, while a separately held UserInfoPresenter
 * is created and started by initPresenter. userType is set whenever the grid is rebuilt and tells
 * the item listener which screen each position opens.
 */
package com.meltedex.seller.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.meltedex.seller.MApp;
import com.meltedex.seller.R;
import com.meltedex.seller.older.personcenter.MeListAdapter;
import com.meltedex.seller.ui.activity.CollectsActivity;
import com.meltedex.seller.ui.activity.FactoryInfoActivity;
import com.meltedex.seller.ui.activity.GoodsManagerActivity;
import com.meltedex.seller.ui.activity.LoginActivity;
import com.meltedex.seller.ui.activity.MineCircleActivity;
import com.meltedex.seller.ui.activity.MoreActivity;
import com.meltedex.seller.ui.activity.MsgActivity;
import com.meltedex.seller.ui.activity.PersonInfoActivity;
import com.meltedex.seller.ui.activity.RaiseMineActivity;
import com.meltedex.seller.ui.activity.StoreInfoActivity;
import com.meltedex.seller.ui.activity.VisitsActivity;
import com.meltedex.seller.ui.base.BaseFragment;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.meltedex.seller.ui.mvp.presenter.ShopInfoPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.UserInfoPresenter;
import com.meltedex.seller.ui.mvp.view.UserCountView;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.SBUtils;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.UiUtils;
import com.torverio.utils.glide.GlideCircleTransform;
import com.torverio.widget.RedCircleTextView;

public class TabThreeFragment extends BaseFragment implements UserCountView {
	public static TabThreeFragment instance = null;
	/**
	 * Static, so the value that showUserInfo stores through this.userInfo is shared by every
	 * instance of the fragment.
	 */
	public static UserInfo userInfo = null;

	@BindView(R.id.personcenter_head)
	ImageView _PersoncenterHead;
	@BindView(R.id.personcenter_name)
	TextView _PersoncenterName;
	@BindView(R.id.personcenter_dengji)
	TextView _PersoncenterDengji;
	@BindView(R.id.personcenter_sign)
	Button _PersoncenterSign;
	@BindView(R.id.personcenter_message)
	Button _PersoncenterMessage;
	@BindView(R.id.me_list)
	GridView _MeList;
	@BindView(R.id.tv_msg_count)
	RedCircleTextView redCircleTextView;
	@BindView(R.id.lay_user_info)
	LinearLayout _LayUserInfo;

	private MeListAdapter adapter;
	/**
	 * 0 for a guest, 1 for any member type other than "1", and 2 for member type "1". It is set
	 * before each MeListAdapter is built and is read by MeItemClickListener.
	 */
	private int userType = 0;
	private UserInfoPresenter infoPresenter;

	/**
	 * When MApp.loggedIn is false, this and the other entries here open login instead.
	 */
	final void onLoginClick(View view) {
		if(!MApp.loggedIn){
			goToLoginActivity();
		}else{
			UiSwitch.single(getContext(), PersonInfoActivity.class);
		}
	}

	final void onSignClick(View view){
		if(!MApp.loggedIn) {
			goToLoginActivity();
		}else{
			((ShopInfoPresenter) presenter).signIn();
		}
	}

	final void onMessageClick(View view){
		if(!MApp.loggedIn) {
			goToLoginActivity();
		}else{
			startActivity(new Intent(getActivity(), MsgActivity.class));
		}
	}

	/**
	 * With loggedIn, this shows the stored user; the null argument is ignored. Otherwise it
	 * shows the login label and the guest grid.
	 */
	private void refreshUserState(){
		if(MApp.loggedIn) {
			this.showUserInfo(null);
		}else{
			_PersoncenterName.setText("登录/注册");
			showLoading();
		}
	}

	@Override
	public void showUserInfo(UserInfo userInfo){
		this.userInfo = UserInfo.getLocalInfo();
		if(this.userInfo == null){
			// With no locally stored user, R.string.login_again is shown over _LayUserInfo and
			// login opens, leaving the header and grid as they were.
			SBUtils.show(_LayUserInfo, R.string.login_again);
			goToLoginActivity();
		}else {
			_PersoncenterDengji.setText("(" + this.userInfo.getType() + ")");
			_PersoncenterName.setText(this.userInfo.getMember_name());
			// The avatar URL is center-cropped, made circular, and cached on disk for both the
			// source and the transformed image.
			Glide.with(getContext()).load(this.userInfo.getMember_avatar_url())
					.centerCrop()
					.crossFade()
					.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new GlideCircleTransform(getContext())})
					.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
					.into(_PersoncenterHead);
			ViewGroup.LayoutParams params = _MeList.getLayoutParams();
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			// Member type "1" gets a 315 dp grid and userType 2. Any other type gets 210 dp and
			// userType 1, the same height as the guest grid. getMember_type must not return null
			// here.
			if (this.userInfo.getMember_type().equals("1")) {
				params.height = UiUtils.dp2px(this.getContext(), 315);
				userType = 2;
			} else {
				params.height = UiUtils.dp2px(this.getContext(), 210);
				userType = 1;
			}
			_MeList.setLayoutParams(params);
			// A new adapter and listener are built on every call, so a change of member type shows
			// on the next refresh.
			adapter = new MeListAdapter(this.getContext(), userType);
			_MeList.setAdapter(adapter);
			_MeList.setOnItemClickListener(new MeItemClickListener());
		}
	}

	@Override protected void initViews(View view, Bundle savedInstanceState) {
		// The bundled icon is drawn as a circle before any user data, so guests also see an
		// avatar.
		Glide.with(getContext()).load(Integer.valueOf(R.drawable.icon)).crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new GlideCircleTransform(getContext())}).into(_PersoncenterHead);
		refreshUserState();
	}

	@Override
	public void showLoading() {
		// Builds the guest grid: 210 dp high with userType 0, and it is reached from
		// refreshUserState when logged out.
		ViewGroup.LayoutParams params = _MeList.getLayoutParams();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = UiUtils.dp2px(this.getContext(), 210);
		userType = 0;
		_MeList.setLayoutParams(params);
		adapter = new MeListAdapter(this.getContext(), userType);
		_MeList.setAdapter(adapter);
		_MeList.setOnItemClickListener(new MeItemClickListener());
	}

	@Override public void onLoginFinished() {
		// A finished login starts user-info polling through initPresenter.
		this.initPresenter();
	}

	@Override public void initListeners() {
		_PersoncenterMessage.setOnClickListener(this::onMessageClick);
		_PersoncenterSign.setOnClickListener(this::onSignClick);
		_LayUserInfo.setOnClickListener(this::onLoginClick);
	}

	public class MeItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if(!MApp.loggedIn) {
				UiSwitch.single(getContext(), LoginActivity.class);
			}else{
				Context context = getContext();
				// Positions 0 and 1 are the same for both member kinds, while 2 to 5 depend on
				// userType. For example, position 3 opens GoodsManagerActivity for userType 2 and
				// RaiseMineActivity otherwise. Positions 6 and 7 are handled only if the adapter
				// offers that many entries.
				switch (position) {
					case 0:
						UiSwitch.single(context, PersonInfoActivity.class);
						break;
					case 1:
						UiSwitch.single(context, CollectsActivity.class);
						break;
					case 2:
						if (userType == 2) {
							UiSwitch.single(context, FactoryInfoActivity.class);
						} else {
							UiSwitch.single(context, StoreInfoActivity.class);
						}
						break;
					case 3:
						if (userType == 2) {
							UiSwitch.single(context, GoodsManagerActivity.class);
						} else {
							UiSwitch.single(context, RaiseMineActivity.class);
						}
						break;
					case 4:
						if (userType == 2) {
							// For userType 2, position 4 only shows a toast and opens no screen.
							Toasts.show(context, null,
									"产品评论功能暂未开放，去万能的圈子逛逛吧");
						} else {
							UiSwitch.single(context, MineCircleActivity.class);
						}
						break;
					case 5:
						if (userType == 2) {
							UiSwitch.single(context, VisitsActivity.class);
						} else {
							UiSwitch.single(context, MoreActivity.class);
						}
						break;
					case 6:
						UiSwitch.single(context, MineCircleActivity.class);
						break;
					case 7:
						UiSwitch.single(context, MoreActivity.class);
						break;
					default:
						break;
				}
			}
		}
	}

	@Override
	public void showCount(Integer total) {
		// A total of 0 or less hides the badge; a total of 7 shows it with the text "7".
		if (total <= 0) {
			this.redCircleTextView.setVisibility(View.GONE);
		} else {
			this.redCircleTextView.setVisibility(View.VISIBLE);
			this.redCircleTextView.setText("" + total);
		}
	}

	@Override
	public void showEmpty() {
		// An empty result from the presenter is handled by opening the login screen.
		UiSwitch.single(getContext(), LoginActivity.class);
	}

	public ShopInfoPresenter newPresenter(){
		return new ShopInfoPresenter();
	}

	/**
	 * The first call (and the first after the view was torn down) creates, attaches and registers
	 * a UserInfoPresenter; every call starts that one polling again. It runs after login finishes
	 * and on result 1005.
	 */
	public void initPresenter() {
		if (this.infoPresenter == null || this.infoPresenter.view == null) {
			this.infoPresenter = new UserInfoPresenter();
			this.infoPresenter.attachView(this);
			this.addInteract(this.infoPresenter);
		}
		this.infoPresenter.startPolling();
	}

	@Override public int provideContentViewId() {
		return R.layout.personcenter_fragment;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode != Activity.RESULT_OK)return;
		if (requestCode == 1005) {
			this.initPresenter();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Becoming visible rechecks the login state and reloads the unread count; hiding does
		// nothing.
		if (!hidden) {
			refreshUserState();
			((ShopInfoPresenter)presenter).loadUnreadCount();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshUserState();
		// A fragment hidden behind another tab still resumes, so the count is loaded only when
		// visible, while the login state is refreshed either way.
		if(!isHidden()){
			((ShopInfoPresenter)presenter).loadUnreadCount();
		}
	}

	@Override public BasePresenter createPresenter() {
		return newPresenter();
	}
}
