/*
 * Shows the user's favourites as three swipeable tabs, each a separate CollectFragment whose
 * "type" argument of 1, 2 or 3 selects the list it shows, in the same order as the tab titles.
 * initThings builds the tab list, wraps it in a TabPagerAdapter on the support fragment manager
 * and links the tab strip to the pager.
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.fragment.CollectFragment;
import com.meltedex.seller.ui.mvp.presenter.CouponPresenter;
import com.meltedex.seller.ui.mvp.view.ProfileView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.refresh.TabPagerAdapter;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.mvp.TabInfo;
import com.torverio.utils.AList;
import com.torverio.utils.BUN;

import java.util.ArrayList;

/**
 * 商品，家具厂，家具店的收藏
 */
public class CollectsActivity extends BaseActivity implements ProfileView {
  @BindView(R.id.title_bar)
  TitleBarTwo _TitleBar;
  @BindView(R.id.viewpagertab)
  TabLayout _Viewpagertab;
  @BindView(R.id.viewpager)
  ViewPager _Viewpager;

  @Override
  public BasePresenter createPresenter() {
    return newPresenter();
  }

  public CouponPresenter newPresenter() {
    return new CouponPresenter();
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_collects;
  }

  @Override
  public void initListeners() {

  }

  @Override
  protected void initThings(Bundle saveInstanceState) {
    _TitleBar.setView(this);
    // A limit of 3 covers more than the two neighbours any tab can have, so all three fragments
    // stay alive once created and switching tabs does not recreate them.
    _Viewpager.setOffscreenPageLimit(3);
    // Each tab gets its own fragment instance and its own argument bundle, so the three lists load
    // independently.
    ArrayList<TabInfo> items = new AList<TabInfo>()
      .add(new TabInfo("商品", CollectFragment.newInstance(), new BUN()
        .putInt("type", 1)
        .ok()))
      .add(new TabInfo("家具厂", CollectFragment.newInstance(), new BUN()
        .putInt("type", 2)
        .ok()))
      .add(new TabInfo("家具店", CollectFragment.newInstance(), new BUN()
        .putInt("type", 3)
        .ok()))
      .ok();
    TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), items);
    _Viewpager.setAdapter(adapter);
    // Runs after setAdapter so the tab strip is filled from the adapter's pages and follows the
    // pager's selection.
    _Viewpagertab.setupWithViewPager(_Viewpager);
  }

}
