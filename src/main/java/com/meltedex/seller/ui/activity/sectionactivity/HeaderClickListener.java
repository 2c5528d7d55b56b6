/*
 * Adapts the list library's row-click callback, which gives (view, position), to
 * CityListFragment.onSectionItemClick; CityListFragment installs it on the adapter in onViewReady.
 */
package com.meltedex.seller.ui.activity.sectionactivity;

import android.view.View;

final class HeaderClickListener implements com.telvalin.easyrecyclerview.b.BaseViewHolder.OnItemClickListener {
  private final CityListFragment fragment;

  private HeaderClickListener(CityListFragment fragment) {
    this.fragment = fragment;
  }

  public static com.telvalin.easyrecyclerview.b.BaseViewHolder.OnItemClickListener create(CityListFragment fragment) {
    return new HeaderClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, int position) {
    fragment.onSectionItemClick(view, position);
  }
}
