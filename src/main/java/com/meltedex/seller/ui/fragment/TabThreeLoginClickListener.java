/*
 * Adapts a TabThreeFragment to View.OnClickListener: create wraps the fragment, and each click
 * passes its view to onLoginClick.
 */
package com.meltedex.seller.ui.fragment;

import android.view.View;

final class TabThreeLoginClickListener implements View.OnClickListener {
  private final TabThreeFragment fragment;

  private TabThreeLoginClickListener(TabThreeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(TabThreeFragment fragment) {
    return new TabThreeLoginClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onLoginClick(v);
  }
}
