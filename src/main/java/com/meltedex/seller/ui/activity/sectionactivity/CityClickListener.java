/*
 * Forwards a click from the common OnItemClickListener interface to
 * CityListFragment.onCityItemClick, passing position, item and view unchanged; SectionAdapter
 * hands it to the hot-city header.
 */
package com.meltedex.seller.ui.activity.sectionactivity;

import android.view.View;

import com.torverio.ui.adapter.OnItemClickListener;

final class CityClickListener implements OnItemClickListener {
  private final CityListFragment fragment;

  private CityClickListener(CityListFragment fragment) {
    this.fragment = fragment;
  }

  public static OnItemClickListener create(CityListFragment fragment) {
    return new CityClickListener(fragment);
  }

  @Override
  public void onItemClick(int realPosition, Object item, View view) {
    fragment.onCityItemClick(realPosition, item, view);
  }
}
