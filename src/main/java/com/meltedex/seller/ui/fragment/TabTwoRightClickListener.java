/*
 * Adapts a TabTwoFragment to View.OnClickListener: create wraps the fragment, and each click
 * passes its view to onRightClick.
 */
package com.meltedex.seller.ui.fragment;

import android.view.View;

final class TabTwoRightClickListener implements View.OnClickListener {
  private final TabTwoFragment fragment;

  private TabTwoRightClickListener(TabTwoFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(TabTwoFragment fragment) {
    return new TabTwoRightClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onRightClick(v);
  }
}
