/*
 * Base for the app's MVP activities. It fills the library base activity's hooks: ButterKnife
 * bind/unbind, the body container found by R.id.lay_body, auto layout switched off, and a
 * colorPrimary status bar. In onCreate each instance registers with MApp and CrashHandler, and in
 * onDestroy it is removed from MApp. The error hooks all end in the library's onError: onError
 * uses the loading drawable, and both onErrorFail overloads use the error drawable.
 */
package com.meltedex.seller.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.meltedex.seller.MApp;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.LoginActivity;
import com.utils.CrashHandler;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.mvp.BaseView;
import com.torverio.utils.UiSwitch;

public abstract class BaseActivity<P extends BasePresenter> extends com.torverio.refresh.BaseActivity<P> implements BaseView {
    /**
     * Null until initButterKnife runs, and kept so destroyButterKnife can release the bindings.
     */
    private Unbinder unBinder;

    @Override
    protected void destroyButterKnife() {
        // The null check skips unbinding when the library called destroy without a prior bind.
        if (unBinder != null)
            unBinder.unbind();
    }

    @Override
    protected ViewGroup getBody() {
        // Every subclass layout needs a ViewGroup with id lay_body. Otherwise this returns null,
        // or the cast throws if that id belongs to a non-ViewGroup view.
        return (ViewGroup) findViewById(R.id.lay_body);
    }

    @Override
    public boolean getisUseAutoLayout() {
        return false;
    }

    @Override
    public void goToLoginActivity() {
        UiSwitch.single(getContext(), LoginActivity.class);
    }

    @Override
    protected void initButterKnife() {
        unBinder = butterknife.ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows super.onCreate, so the activity is set up before MApp and
        // CrashHandler hold it.
        MApp.getInstance().addActivity(this);
        CrashHandler.getInstance().addCurrentContext(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the MApp registration made in onCreate.
        MApp.getInstance().removeActivity(this);
    }

    @Override
    public void onError(int errorType, @android.support.annotation.Nullable String msg, View.OnClickListener listener) {
        // The incoming msg is dropped. The super call always gets a null message plus the loading
        // drawable.
        super.onError(errorType, null, getContext().getResources().getDrawable(R.drawable.ic_load_ing), listener);
    }

    @Override
    public void onErrorFail(int errorType, View.OnClickListener listener) {
        super.onError(errorType, null, getContext().getResources().getDrawable(R.drawable.ic_load_error), listener);
    }

    @Override
    public void onErrorFail(int errorType, String msg, View.OnClickListener listener) {
        // Unlike the two-argument overload, this one passes the caller's message through with the
        // error drawable.
        super.onError(errorType, msg, getContext().getResources().getDrawable(R.drawable.ic_load_error), listener);

    }

    @Override
    protected void setStatusBar() {
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 1);
    }

}
