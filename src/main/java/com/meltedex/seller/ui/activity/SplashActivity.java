/*
 * Splash screen that fills in the torverio base splash activity with this app's parts: the layout,
 * the image shown while splashing, the main and guide activity classes to go to next, and the
 * status bar color. initButterKnife opens the view binding and destroyButterKnife closes it, so
 * _Img is set only between those two calls. The TabView error callbacks and initListeners do
 * nothing here.
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.presenter.TabPresenter;
import com.meltedex.seller.ui.mvp.view.TabView;
import com.torverio.app.mvp.BasePresenter;

public class SplashActivity extends com.torverio.ui.activity.SplashActivity implements TabView {


    @BindView(R.id.img)
    ImageView _Img;

    public TabPresenter newPresenter() {

        return new TabPresenter();
    }

    @Override
    protected ImageView getSplashView() {
        // Returns null if called before initButterKnife has bound the layout's views.
        return _Img;
    }

    @Override
    protected Class getMainActivityClass() {
        return MainActivity.class;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected Class getGuideActivityClass() {
        return GuidActivity.class;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 1);

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Runs after the base class setup and turns off swipe-back for this screen.
        setSwipeBackEnable(false);
    }

    @Override
    public void onErrorFail(int errorNo, View.OnClickListener clickListener) {

    }

    @Override
    public void onErrorFail(int errorNo, String message, View.OnClickListener clickListener) {

    }

    @Override
    public BasePresenter createPresenter() {
        // Each call builds a new TabPresenter through newPresenter, which does nothing
        // else.
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_splash;
    }

    private Unbinder unbinder;

    @Override
    protected void initButterKnife() {
        // The returned unbinder is kept so destroyButterKnife can clear _Img later.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void destroyButterKnife() {
        // Skips unbinding when initButterKnife never ran and no unbinder exists.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


}
