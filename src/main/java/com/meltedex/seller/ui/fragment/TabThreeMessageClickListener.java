/*
 * Adapts a TabThreeFragment to View.OnClickListener: create wraps the fragment, and each click
 * forwards the clicked view to onMessageClick.
 */
package com.meltedex.seller.ui.fragment;

import android.view.View;

final class TabThreeMessageClickListener implements View.OnClickListener {
  private final TabThreeFragment fragment;

  private TabThreeMessageClickListener(TabThreeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(TabThreeFragment fragment) {
    return new TabThreeMessageClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onMessageClick(v);
  }
}
