/*
 * Adapts a TabStoreFragment to View.OnClickListener: the private constructor leaves create as the
 * factory, and each click goes to onShopLocClick.
 */
package com.meltedex.seller.ui.fragment;

import android.view.View;

final class TabStoreShopLocClickListener implements View.OnClickListener {
  private final TabStoreFragment fragment;

  private TabStoreShopLocClickListener(TabStoreFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(TabStoreFragment fragment) {
    return new TabStoreShopLocClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onShopLocClick(v);
  }
}
