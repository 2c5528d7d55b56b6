/*
 * Serves as the common base for swipe-back screens built on a presenter: onCreate runs a fixed
 * sequence of subclass hooks and creates and attaches the presenter, and onDestroy detaches it
 * along with the extra presenters and Rx subscriptions registered during the screen's life. It
 * also shows status overlays inside the container returned by getBody. onError maps a status code
 * to text and an action on a shared EmptyView, or fades that view out, while onErrorCustom swaps
 * in a caller-supplied view; each of these hides the other overlay when it shows its own. When
 * auto layout is enabled, plain layout tags are inflated as their AutoLayout counterparts.
 */
package com.torverio.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torverio.R;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.mvp.BaseView;
import com.torverio.utils.EmptyViewUtils;
import com.torverio.utils.Toasts;
import com.torverio.widget.empty.EmptyView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

import me.yokeyword.swipebackfragment.SwipeBackActivity;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@SuppressLint("Registered")
public abstract class BaseActivity<P extends BasePresenter> extends SwipeBackActivity implements BaseView {
	protected String				TAG					= getClass().getSimpleName();
	protected Intent				intent;
	/**
	 * Presenters registered through addInteract besides the main one; each is detached in
	 * onDestroy.
	 */
	private ArrayList<BasePresenter> interacts;
	/**
	 * Created lazily by the first addRxBus call, so it stays null on screens that never register a
	 * subscription.
	 */
	private CompositeSubscription	rxbuses;
	public P						presenter;
	/**
	 * Container for the overlays; when getBody returns null, bindEmptyView and onErrorCustom
	 * return without doing anything.
	 */
	@Nullable
	protected ViewGroup				_Body;

	public BaseActivity() {
		interacts = new ArrayList<>();
		rxbuses = null;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the brought-to-front check and before setContentView, so overrides must not
		// expect the content view to exist.
		beforeSetCView(savedInstanceState);
		// An instance launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes at once and skips the
		// rest of setup, so neither the later hooks nor the presenter run for it.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}
		setContentView(provideContentViewId());
		setStatusBar();
		// Binding happens after setContentView and before getBody, so getBody and the later hooks
		// can use bound views.
		initButterKnife();
		_Body = getBody();
		// The presenter is attached before initThings and initListeners, so those hooks can call
		// into it; a null presenter is allowed.
		presenter = createPresenter();
		if (presenter != null) {
			presenter.attachView(this);
		}
		initThings(savedInstanceState);
		initListeners();
	}
	
	public void beforeSetCView(Bundle savedInstanceState){}
	
	
	public abstract void initListeners();
	
	protected abstract int provideContentViewId();

	
	public void show(int reid) {
		show(getString(reid));
	}

	public void startActivity(Class c){
		startActivity(new Intent(getContext(), c));
	}
	
	public void startActivity(Class c, Bundle bundle){
		// The bundle travels as one extra under the key "data", so the target has to read it with
		// that key rather than from the intent's top-level extras.
		startActivity(new Intent(getContext(), c).putExtra("data", bundle));
	}
	
	public void startActivityForResult(Class c, int requestCode){
		startActivityForResult(new Intent(getContext(), c), requestCode);
	}
	
	public void startActivityForResult(Class c, Bundle bundle, int requestCode){
		Intent intent = new Intent(getContext(), c);
		intent.putExtra("data", bundle);
		
		startActivityForResult(intent, requestCode);
	}
	
	@Override
	public void show(String message) {
		// Unlike toast, show passes _Body along with the message.
		Toasts.show(getContext(),_Body,message);
	}

	@Override
	public void toast(String message) {
		Toasts.toast(getContext(), message);
	}

	@Override
	public void toast(int resId) {
		toast(getString(resId));
	}

	@Override
	public Context getContext() {
		return this;
	}
	
	protected abstract ViewGroup getBody();
	
	protected abstract void setStatusBar();

	protected abstract void initThings(Bundle savedInstanceState);

	@Override
	public void addInteract( BasePresenter  interact) {
		interacts.add(interact);
	}

	public void addRxBus(Subscription subscription) {
		if (rxbuses == null) {
			rxbuses = new CompositeSubscription();
		}
		if (rxbuses != null)
			rxbuses.add(subscription);
	}
	
	public abstract boolean getisUseAutoLayout();

	public abstract P createPresenter();
	
	protected abstract void initButterKnife();

	protected abstract void destroyButterKnife();
	
	/**
	 * Detaches only the main presenter; presenters from addInteract are detached separately in
	 * onDestroy.
	 */
	public void killPresenter() {
		if (presenter != null) {
			presenter.detachView();
		}
	}

	@Override
	protected void onDestroy() {
		// Teardown order is the presenter, then the extra presenters, then the Rx subscriptions,
		// and the view bindings last.
		super.onDestroy();
		killPresenter();
		if (interacts != null) {
			for (BasePresenter interact : interacts) {
				interact.detachView();
			}
		}
		if (rxbuses != null && !rxbuses.isUnsubscribed()) {
			rxbuses.unsubscribe();
		}
		destroyButterKnife();
	}
	@Override
	public void finishActivity() {
		finish();
		// The default transition is replaced by no enter animation and a custom exit animation;
		// onBackPressed routes here, so Back uses it too.
		overridePendingTransition(0, R.anim.dialog_main_hide_amination);
	}
	
	private static final String LAYOUT_FRAMELAYOUT = "FrameLayout";
	private static final String LAYOUT_LINEARLAYOUT = "LinearLayout";
	private static final String LAYOUT_RELATIVELAYOUT = "RelativeLayout";
	
	/**
	 * Only bare tag names match, so a layout that writes a fully qualified class name falls
	 * through to super. For example, with getisUseAutoLayout true, "LinearLayout" becomes an
	 * AutoLinearLayout, while "TextView" leaves ret null and goes to super.
	 */
	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		View ret = null;
		if (getisUseAutoLayout()) {
			if (name.equals(LAYOUT_FRAMELAYOUT)) {
				ret = new AutoFrameLayout(context, attrs);
			}
			if (name.equals(LAYOUT_LINEARLAYOUT)) {
				ret = new AutoLinearLayout(context, attrs);
			}
			if (name.equals(LAYOUT_RELATIVELAYOUT)) {
				ret = new AutoRelativeLayout(context, attrs);
			}
		}
		if (ret != null) {
			return ret;
		}
		return super.onCreateView(name, context, attrs);
	}
	
	@Override
	public void onBackPressed() {
		finishActivity();
	}


	//错误处理
	private EmptyView	               emptyView;
	/**
	 * Holds the fade-out that is currently running. The end listener hides the view only while
	 * this still matches, so a rebind that clears it stops a pending fade from hiding the fresh
	 * content.
	 */
	private Animation	               fadeOutAnim;
	/**
	 * View returned by EmptyViewUtils for onErrorCustom, kept so it can be hidden or replaced
	 * later.
	 */
	private View	                   customEmptyView;
	
	//==============================异常,加载展示================================

	/**
	 * 自定义的emptyView进行绑定
	 */
	public void bindEmptyView(String text, String descText, Drawable icon, String actionText, final View.OnClickListener listener) {
		if (_Body == null)
			return;
		// Hides any custom overlay first, so only one overlay shows at a time.
		if (customEmptyView != null) {
			if (customEmptyView.getVisibility() == View.VISIBLE)
				customEmptyView.setVisibility(View.GONE);
		}
		// The EmptyView is created once and then reused. On reuse, clearing fadeOutAnim and the
		// running animation cancels a status-0 fade so it cannot hide the view that was just
		// rebound.
		if (emptyView == null) {
			emptyView = new EmptyViewUtils().getEmptyView(_Body);
		} else {
			fadeOutAnim = null;
			emptyView.clearAnimation();
			emptyView.setVisibility(View.VISIBLE);
		}
		emptyView.setIcon(icon);
		emptyView.setEmptyText(text);
		emptyView.setEmptyDescText(descText);
		emptyView.setActionText(actionText);
		// Every tap hides the overlay before forwarding to the caller's listener; a null listener
		// just hides it.
		emptyView.setAction(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				emptyView.setVisibility(View.GONE);
				if (listener != null)
					listener.onClick(v);
			}
		});
		// Called after each bind with the configured view.
		setEmptyView(emptyView);
	}
	
	/**
	 * No-op by default; subclasses can override it to receive each bound EmptyView.
	 */
	public void setEmptyView(EmptyView emptyView2) {
	}
	
	
	/**
	 * The short overloads fill missing arguments with null and end in the six-argument onError.
	 * For example, onError(1) arrives there with null text, description, icon, action and
	 * listener.
	 */
	public void onError(int status) {
		onError(status, null);
	}
	
	@Override
	public void onError(int status, View.OnClickListener listener) {
		onError(status, null, listener);
	}
	
	public void onError(int status, @Nullable String errorText, Drawable icon, View.OnClickListener listener) {
		onError(status, errorText, icon, null, listener);
	}
	
	public void onError(int status, @Nullable String errorText, Drawable icon, @Nullable String descText, View.OnClickListener listener) {
		onError(status, errorText, descText, icon, null, listener);
	}
	
	public void onError(int status, @Nullable String errorText, View.OnClickListener listener) {
		onError(status, errorText, null, listener);
	}
	
	@Override
	public void onError(int status, @Nullable String errorText, @Nullable String descText, Drawable icon, @Nullable String action, View.OnClickListener listener) {
		// Status 0 fades the built-in overlay out. Codes 1 through 5 each fall back to a default
		// message when errorText is null or empty and set their own action label. Status 6 uses
		// errorText and action exactly as given, and any other code does nothing.
		switch (status) {
			case 0: {
				if (emptyView != null) {
					// Skips the fade when the view is already gone; otherwise the view is hidden
					// only when the animation ends.
					if (emptyView.getVisibility() != View.GONE) {
						Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
						fadeOutAnim = anim;
						anim.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
							}

							@Override
							public void onAnimationEnd(Animation animation) {
								if (animation == fadeOutAnim)
									emptyView.setVisibility(View.GONE);
							}

							@Override
							public void onAnimationRepeat(Animation animation) {
							}
						});
						emptyView.startAnimation(anim);
					}
				}
			}
			break;
			case 1: {
				bindEmptyView(TextUtils.isEmpty(errorText) ? "网络错误,请检查您的网络" : errorText, descText, icon, getString(R.string.reload), listener);
			}
			break;
			case 2: {
				bindEmptyView(TextUtils.isEmpty(errorText) ? getString(R.string.no_data) : errorText, descText, icon, getString(R.string.reload), listener);
			}
			break;
			case 3: {
				// Status 3 passes an empty action label, but the tap on the overlay is still wired
				// to listener.
				bindEmptyView(TextUtils.isEmpty(errorText) ? getString(R.string.loading) : errorText, descText, icon, "", listener);
			}
			break;
			case 5: {
				// Status 5 ignores the caller's listener and sends the action to goToLoginActivity
				// instead.
				bindEmptyView(TextUtils.isEmpty(errorText) ? "您还没有登录" : errorText, descText, icon, getString(R.string.login_first), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goToLoginActivity();
					}
				});
			}
			break;
			case 4: {
				bindEmptyView(TextUtils.isEmpty(errorText) ? "加载失败,请重新加载" : errorText, descText, icon, getString(R.string.reload), listener);
			}
			break;
			case 6: {
				bindEmptyView(errorText, descText, icon, action, listener);
			}
			break;
		}
	}
	
	/**
	 * Passing the same view as before just makes it visible again. A different view first removes
	 * the previous one from _Body, so custom views do not pile up in the container.
	 */
	public void onErrorCustom(@NonNull View customEmptyView) {
		if (_Body == null)
			return;
		if (emptyView != null) {
			if (emptyView.getVisibility() == View.VISIBLE)
				emptyView.setVisibility(View.GONE);
		}
		if (this.customEmptyView == null) {
			this.customEmptyView = new EmptyViewUtils().getEmptyView(_Body, customEmptyView);
		} else {
			if (customEmptyView.equals(this.customEmptyView)) {
				this.customEmptyView.setVisibility(View.VISIBLE);
			} else {
				_Body.removeView(this.customEmptyView);
				this.customEmptyView = new EmptyViewUtils().getEmptyView(_Body, customEmptyView);
			}
		}
	}
	
	/**
	 * Hides both overlays at once, without the fade that status 0 uses.
	 */
	public void clearEmptyView() {
		if (emptyView != null) {
			if (emptyView.getVisibility() == View.VISIBLE) {
				emptyView.setVisibility(View.GONE);
			}
		}
		if (customEmptyView != null) {
			if (customEmptyView.getVisibility() == View.VISIBLE) {
				customEmptyView.setVisibility(View.GONE);
			}
		}
	}
}
