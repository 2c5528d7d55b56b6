package com.meltedex.seller.ui.fragment;

import android.view.View;

/**
 * Forwards clicks to TabTwoFragment.onLocationClick and holds a strong reference to the fragment.
 */
final class TabTwoLocationClickListener implements View.OnClickListener {
  private final TabTwoFragment fragment;

  private TabTwoLocationClickListener(TabTwoFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(TabTwoFragment fragment) {
    return new TabTwoLocationClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onLocationClick(v);
  }
}
