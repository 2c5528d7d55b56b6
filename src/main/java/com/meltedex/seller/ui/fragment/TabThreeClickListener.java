package com.meltedex.seller.ui.fragment;

import android.view.View;

/**
 * Forwards clicks to TabThreeFragment.onMessageClick and holds a strong reference to the fragment.
 */
final class TabThreeClickListener implements View.OnClickListener {
  private final TabThreeFragment fragment;

  private TabThreeClickListener(TabThreeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(TabThreeFragment fragment) {
    return new TabThreeClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onMessageClick(v);
  }
}
