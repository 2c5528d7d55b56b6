/*
 * Hosts three circle list pages in a ViewPager joined to a TabLayout, and keeps one shared
 * instance through getInstance. It binds its own views with ButterKnife, keeps the Unbinder and
 * releases it in destroyButterKnife. Whenever it resumes or becomes visible again, refreshData
 * makes sure a UserInfoPresenter is attached to this fragment and starts its polling. Its
 * DialogView and UserInfoView callbacks are all empty, and createPresenter returns a new
 * DialogPresenter.
 */
package com.meltedex.seller.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseFragment;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.meltedex.seller.ui.mvp.presenter.DialogPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.UserInfoPresenter;
import com.meltedex.seller.ui.mvp.view.DialogView;
import com.meltedex.seller.ui.mvp.view.UserInfoView;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.mvp.TabInfo;
import com.torverio.refresh.TabPagerAdapter;
import com.torverio.utils.AList;

import java.util.ArrayList;

/**
 * 圈子列表
 */
public class TabFourFragment extends BaseFragment implements DialogView, UserInfoView {
    @BindView(R.id.viewpagertab)
    TabLayout _Viewpagertab;
    @BindView(R.id.viewpager)
    ViewPager _Viewpager;

    private Unbinder unbinder;

    public static TabFourFragment instance = null;


    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static TabFourFragment getInstance() {
        if (instance == null) {
            instance = new TabFourFragment();
        }
        return instance;
    }

    @Override
    protected void initViews(View mContentView, Bundle savedInstanceState) {

        // Only the followed tab gets "whitch" set to 1; the other two pages get empty bundles.
        Bundle followedArgs = new Bundle();
        followedArgs.putInt("whitch", 1);

        // ViewPager keeps up to three pages on each side of the current one, so with these three
        // tabs no page is destroyed while swiping.
        _Viewpager.setOffscreenPageLimit(3);

        ArrayList<TabInfo> data = new AList<TabInfo>()
                .add(new TabInfo("推荐", RecommendFragment.getInstance(), new Bundle()))
                .add(new TabInfo("全部圈子", AllCirclesFragment.getInstance(), new Bundle()))
                .add(new TabInfo("已关注", CircleListFragment.getInstance(), followedArgs))
                .ok();

        // The child fragment manager makes the pages children of this fragment rather than of the
        // activity.
        _Viewpager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), data));
        // TabLayout builds its tabs from the pager's adapter, so the adapter must be set first.
        _Viewpagertab.setupWithViewPager(_Viewpager);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showUserInfo(UserInfo obj) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onLoginFinished() {

    }

    @Override
    protected void initButterKnife(View contentView) {
        unbinder = ButterKnife.bind(this, contentView);
    }

    @Override
    protected void destroyButterKnife() {
        // Skips unbinding when the views were never bound.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void initListeners() {

    }

    private UserInfoPresenter userInfoPresenter;

    /**
     * The first call (and the first after the view was torn down) creates, attaches and registers
     * a UserInfoPresenter; every call starts that one polling again.
     */
    public void refreshData() {

        // A presenter whose view is null counts as detached, so a new one is created, attached and
        // registered.
        if (userInfoPresenter == null || userInfoPresenter.view == null) {
            userInfoPresenter = new UserInfoPresenter();
            userInfoPresenter.attachView(this);
            addInteract(userInfoPresenter);
        }
        userInfoPresenter.startPolling();

    }

    @Override
    public int provideContentViewId() {
        return R.layout.fragment_tab_four;
    }

    public DialogPresenter newPresenter() {
        return new DialogPresenter();
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only becoming visible triggers a refresh; hiding does nothing extra.
        if (!hidden) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resuming also calls refreshData, so polling is started again on every resume as well as
        // on every unhide.
        refreshData();
    }
}
