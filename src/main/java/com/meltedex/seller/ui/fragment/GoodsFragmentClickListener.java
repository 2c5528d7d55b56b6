/*
 * Adapts a GoodsFragment to View.OnClickListener: create wraps the fragment, and each click passes
 * its view to onSelectClick.
 */
package com.meltedex.seller.ui.fragment;

import android.view.View;

final class GoodsFragmentClickListener implements View.OnClickListener {
  private final GoodsFragment fragment;

  private GoodsFragmentClickListener(GoodsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GoodsFragment fragment) {
    return new GoodsFragmentClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onSelectClick(v);
  }
}
