/*
 * Fragment counterpart of BaseActivity. It binds ButterKnife to the inflated view, finds the body
 * container by R.id.lay_body inside that view, and maps error hooks onto the library's showError
 * with the loading or error drawable. It has no lifecycle registration with MApp or CrashHandler.
 */
package com.meltedex.seller.ui.base;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.LoginActivity;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.mvp.BaseView;
import com.torverio.utils.UiSwitch;

public abstract class BaseFragment<P extends BasePresenter> extends com.torverio.refresh.BaseFragment<P> implements BaseView {
    /**
     * Set in initButterKnife(view) and released in destroyButterKnife. The null check there covers
     * a destroy without a bind.
     */
    private Unbinder unbinder;

    @Override
    protected ViewGroup getBody(View view) {
        // The lookup runs on the fragment's inflated view, not the activity, so lay_body must be
        // in the fragment layout.
        return (ViewGroup) view.findViewById(R.id.lay_body);
    }



    @Override
    public void showError(int errorType, @Nullable String errorMsg, View.OnClickListener onClickListener) {
        // errorMsg is ignored. A null message and the loading drawable go to the library.
        super.showError(errorType, null, getContext().getResources().getDrawable(R.drawable.ic_load_ing), onClickListener);
    }

    /**
     * 初始化ButterKnife
     */
    @Override
    protected void initButterKnife(View view) {
        unbinder = ButterKnife.bind(this, view);
    }
    /**
     * 关闭ButterKnife
     */
    @Override
    protected void destroyButterKnife() {
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void goToLoginActivity() {
        // Starts login from the fragment itself with request code 1005, whereas the activities use
        // UiSwitch.single. A result handler would see that code.
        UiSwitch.singleRes(this, LoginActivity.class, 1005);
    }

    @Override
    public void onErrorFail(int errorType, View.OnClickListener listener) {
        // The no-message overload passes null with the error drawable. The next overload forwards
        // msg.
        super.showError(errorType, null, getContext().getResources().getDrawable(R.drawable.ic_load_error), listener);
    }

    @Override
    public void onErrorFail(int errorType, String msg, View.OnClickListener listener) {
        super.showError(errorType, msg, getContext().getResources().getDrawable(R.drawable.ic_load_error), listener);
    }
}
