/*
 * Adapts a TabThreeFragment to View.OnClickListener: create wraps the fragment, and each click
 * passes its view to onSignClick.
 */
package com.meltedex.seller.ui.fragment;

import android.view.View;

final class TabThreeSignClickListener implements View.OnClickListener {
  private final TabThreeFragment fragment;

  private TabThreeSignClickListener(TabThreeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(TabThreeFragment fragment) {
    return new TabThreeSignClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onSignClick(v);
  }
}
