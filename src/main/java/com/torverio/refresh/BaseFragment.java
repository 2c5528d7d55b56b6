/*
 * Gives support-library fragments the same presenter and overlay setup as the activity base.
 * onCreateView inflates the layout, binds views, creates and attaches the presenter, resolves the
 * overlay container, and then runs initViews and initListeners. onDestroyView detaches the
 * presenters, unbinds views and releases the Rx subscriptions and the EmptyView, so a recreated
 * view gets a new composite and a new overlay. Errors go through showError and onError, which map
 * a status code to an EmptyView inside the body container.
 */
package com.torverio.refresh;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.torverio.R;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.mvp.BaseView;
import com.torverio.utils.EmptyViewUtils;
import com.torverio.utils.Toasts;
import com.torverio.widget.empty.EmptyView;

import java.util.ArrayList;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
	

	/**
	 * Every entry is detached on each onDestroyView.
	 */
	private ArrayList<BasePresenter>	interacts;
	private CompositeSubscription	rxbuses;
	public P							presenter;
	@Nullable
	private ViewGroup					body;

	public BaseFragment() {
		interacts = new ArrayList<>();
		rxbuses = null;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with attachToRoot set to false, because the fragment manager adds the returned
		// view to the container itself.
		View view = inflater.inflate(provideContentViewId(), container, false);
		initButterKnife(view);
		presenter = createPresenter();
		if (presenter != null) {
			presenter.attachView(this);
		}
		// Resolved from the freshly inflated view after the presenter is attached; a null result
		// makes bindEmptyView a no-op.
		body = getBody(view);
		initViews(view, savedInstanceState);
		initListeners();
		return view;
	}

	protected abstract ViewGroup getBody(View view);
	protected abstract void initViews(View view, Bundle savedInstanceState);
	protected abstract void initButterKnife(View view);
	protected abstract void destroyButterKnife();

	public abstract void initListeners();
	public abstract int provideContentViewId();
	public abstract P createPresenter();

	@Override
	public void finishActivity() {
		// Finishes the host activity, not just this fragment.
		getActivity().finish();
	}
	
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
	
	public void killPresenter() {
		if (presenter != null) {
			presenter.detachView();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		killPresenter();
		for (BasePresenter interact : interacts) {
			interact.detachView();
		}
		destroyButterKnife();
		// The composite is dropped after unsubscribing, because an unsubscribed
		// CompositeSubscription also unsubscribes anything added to it later. Setting it to null
		// lets addRxBus build a new one for the next view.
		if (rxbuses != null) {
			rxbuses.unsubscribe();
			rxbuses = null;
		}
		// The EmptyView lived inside the destroyed view tree, so the next bindEmptyView has to
		// create one in the new body.
		emptyView = null;
	}

	@Override
	public void show(String message) {
		// Shown as a plain short Toast, unlike the activity base, whose show passes its body
		// container.
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void toast(String message) {
		Toasts.toast(getContext(),message);
	}
	
	@Override
	public void toast(int resId) {
		toast(getString(resId));
	}

	// ==============================异常,加载展示================================
	private EmptyView	emptyView;
	private Animation	fadeOutAnim;
	private View		customEmptyView;

	/**
	 * 自定义的emptyView进行绑定
	 */
	public void bindEmptyView(String text, String descText, Drawable icon, String actionText, final View.OnClickListener listener) {
		if (body == null)
			return;

		// Hides any custom overlay so that only the built-in one shows.
		if (customEmptyView != null) {
			if (customEmptyView.getVisibility() == View.VISIBLE)
				customEmptyView.setVisibility(View.GONE);
		}

		// The EmptyView is reused while the view lives. Clearing fadeOutAnim and the animation
		// cancels a pending status-0 fade so it cannot hide the rebound view.
		if (emptyView == null) {
			emptyView = new EmptyViewUtils().getEmptyView(body);
		} else {
			fadeOutAnim = null;
			emptyView.clearAnimation();
			emptyView.setVisibility(View.VISIBLE);
		}
		emptyView.setIcon(icon);
		emptyView.setEmptyText(text);
		emptyView.setEmptyDescText(descText);
		emptyView.setActionText(actionText);
		emptyView.setAction(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onEmptyClick(listener, v);
			}
		});
		setEmptyView(emptyView);
	}

	/**
	 * Hides the overlay before running the caller's listener; a null listener just hides it.
	 */
	private void onEmptyClick(final View.OnClickListener listener, View v) {
		emptyView.setVisibility(View.GONE);
		if (listener != null) {
			listener.onClick(v);
		}
	}

	private void onLoginClick(View v) {
		goToLoginActivity();
	}

	/**
	 * No-op hook that receives each bound EmptyView.
	 */
	public void setEmptyView(EmptyView emptyView2) {
	}

	/**
	 * Passes null text, so the default message for the status is used.
	 */
	@Override
	public void onError(int status, View.OnClickListener listener) {
		showError(status, null, listener);
	}

	public void showError(int status, @Nullable String errorText, Drawable icon, View.OnClickListener listener) {
		showError(status, errorText, icon, null, listener);
	}

	public void showError(int status, @Nullable String errorText, Drawable icon, @Nullable String descText, View.OnClickListener listener) {
		onError(status, errorText, descText, icon, null, listener);
	}

	/**
	 * The showError overloads fill missing text, icon and description with null and finish in
	 * onError with a null action label.
	 */
	public void showError(int status, @Nullable String errorText, View.OnClickListener listener) {
		showError(status, errorText, null, listener);
	}

	@Override
	public void onError(int status, @Nullable String errorText, @Nullable String descText, Drawable icon, @Nullable String action, View.OnClickListener listener) {
		// Same status mapping as the activity base, except that status 2 uses a literal label for
		// its action instead of the reload string resource.
		switch (status) {
			case 0: {
				if (emptyView != null) {
					// A view that is already gone is left alone; otherwise it is hidden when the
					// fade ends, if no rebind has cleared fadeOutAnim by then.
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
				bindEmptyView(TextUtils.isEmpty(errorText) ? getString(R.string.no_data) : errorText, descText, icon, "重新加载", listener);
			}
				break;
			case 3: {
				bindEmptyView(TextUtils.isEmpty(errorText) ? getString(R.string.loading) : errorText, descText, icon, "", listener);
			}
				break;
			case 5: {
				// The caller's listener is replaced, and the action calls onLoginClick, which
				// hands off to goToLoginActivity.
				bindEmptyView(TextUtils.isEmpty(errorText) ? "您还没有登录" : errorText, descText, icon, getString(R.string.login_first), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onLoginClick(v);
					}
				});
			}
				break;
			case 4: {
				bindEmptyView(TextUtils.isEmpty(errorText) ? "加载失败,请重新加载" : errorText, descText, icon, getString(R.string.reload), listener);
			}
				break;
			case 6: {
				// Status 6 passes every argument through unchanged, including a null text or
				// action.
				bindEmptyView(errorText, descText, icon, action, listener);
			}
				break;
		}
	}

}
