package com.meltedex.seller.ui.activity.sectionactivity;

import android.view.View;

/**
 * Forwards header clicks to CityListFragment.onSectionItemClick with the same view and position.
 */
final class HeaderClickListener implements com.telvalin.easyrecyclerview.b.a_2.a_3 {
  private final CityListFragment fragment;

  private HeaderClickListener(CityListFragment fragment) {
    this.fragment = fragment;
  }

  public static com.telvalin.easyrecyclerview.b.a_2.a_3 create(CityListFragment fragment) {
    return new HeaderClickListener(fragment);
  }

  @Override
  public void a(View view, int position) {
    fragment.onSectionItemClick(view, position);
  }
}
