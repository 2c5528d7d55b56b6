/*
 * Hosts CityListFragment and returns the picked city to the calling activity as a result with the
 * extras "city" and "cityId".
 */
package com.meltedex.seller.ui.activity.sectionactivity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.presenter.StatisticsPresenter;
import com.meltedex.seller.ui.mvp.view.ReplyView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.BUN;

public class CitySelectActivity extends BaseActivity implements CityListFragment
  .OnCitySelectedListener, ReplyView {
  @BindView(R.id.title_bar)
  TitleBarTwo titleBarTwo;

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_cityselect;
  }

  @Override
  protected void initThings(Bundle savedInstanceState) {
    titleBarTwo.setView(this);
    // The fragment is added only on first creation; after recreation the fragment manager restores
    // it, and adding it again would put a second list on screen.
    if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.fragment, new


      CityListFragment()).commit();
  }

  @Override
  public void initListeners() {

  }

  public StatisticsPresenter newPresenter() {
    return new StatisticsPresenter();
  }

  @Override
  public BasePresenter createPresenter() {
    // The presenter comes from newPresenter, so overriding that one method changes the presenter
    // type.
    return newPresenter();
  }

  @Override
  public void onCitySelected(String city, String cityId) {
    Intent intent = new Intent();
    intent.putExtras(new BUN().putString("city", city).putString("cityId", cityId).ok());
    // RESULT_OK and the extras are set before finishActivity so the caller receives them.
    setResult(RESULT_OK, intent);
    finishActivity();
  }
}
