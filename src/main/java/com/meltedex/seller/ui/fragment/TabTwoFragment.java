/*
 * Hosts a two-page pager, goods first and stores second, under a toolbar whose right-hand text
 * opens the selection screen for the visible page. Its location icon opens DotLocsActivity. The
 * static currentTab records the selected page and is updated by the page listener. It is used both
 * to restore the page when the views are rebuilt and by onRightClick, and the tab strip is kept
 * checked on the same position.
 */
package com.meltedex.seller.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.GoodsSelectActivity;
import com.meltedex.seller.ui.activity.StoreSelectActivity;
import com.meltedex.seller.ui.activity.locationactivity.DotLocsActivity;
import com.meltedex.seller.ui.adapter.FragmentListPagerAdapter;
import com.meltedex.seller.ui.base.BaseFragment;
import com.meltedex.seller.ui.mvp.presenter.ProfilePresenter;
import com.meltedex.seller.ui.mvp.view.BannerView;
import com.meltedex.seller.ui.widget.TwoTabs;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.AList;
import com.torverio.utils.UiSwitch;

public class TabTwoFragment extends BaseFragment implements BannerView {
    @BindView(R.id.toolbar)
    Toolbar _Toolbar;
    @BindView(R.id.tv_right)
    TextView _TvRight;
    @BindView(R.id.img_loc)
    ImageView _ImgLoc;
    @BindView(R.id.tabs)
    TwoTabs _Tabs;
    @BindView(R.id.view_pager)
    ViewPager _ViewPager;

    public static TabTwoFragment instance = null;

    final void onLocationClick(View view){
        UiSwitch.single(getContext(), DotLocsActivity.class);
    }

    final void onRightClick(View view){
        // A currentTab other than 0 or 1 makes the right-hand text do nothing.
        switch (currentTab){
            case 0:
                UiSwitch.single(getContext(), GoodsSelectActivity.class);
                break;
            case 1:
                UiSwitch.single(getContext(), StoreSelectActivity.class);
                break;
        }
    }

    /**
     * Starts at 1, so the store page shows first. Being static, it keeps the last selected page
     * across fragment recreation and is shared by all instances.
     */
    public static int currentTab = 1;

    private View rootView;

    @Override protected void initViews(View view, Bundle savedInstanceState) {
        this.rootView = view;
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(this.getChildFragmentManager());
        _ViewPager.setAdapter(pagerAdapter);
        // The page order fixes what each position means: 0 is GoodsFragment and 1 is
        // StoreFragment, matching the cases in onRightClick.
        pagerAdapter.setFragments(new AList<Fragment>().add(new GoodsFragment()).add(new StoreFragment()).ok());
        _Tabs.setViewPager(_ViewPager);
        _ViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting page 0 sets currentTab to 0 and checks tab 0, so the right-hand text
                // then opens GoodsSelectActivity.
                currentTab = position;
                _Tabs.check(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Runs after the listener is added, so moving from the initial page 0 to page 1 fires
        // onPageSelected, which checks tab 1 on the strip.
        _ViewPager.setCurrentItem(currentTab);
    }

    @Override public void initListeners() {
        _TvRight.setOnClickListener(this::onRightClick);
        _ImgLoc.setOnClickListener(this::onLocationClick);
    }

    @Override public int provideContentViewId() {
        return R.layout.fragment_tab_two;
    }

    public ProfilePresenter newPresenter() {
        return new ProfilePresenter();
    }

    @Override public BasePresenter createPresenter() {
        return newPresenter();
    }
}
