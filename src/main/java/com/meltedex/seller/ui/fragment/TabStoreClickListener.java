package com.meltedex.seller.ui.fragment;

import android.view.View;

/**
 * Forwards clicks to TabStoreFragment.onAgentSelectClick and holds a strong reference to the
 * fragment.
 */
final class TabStoreClickListener implements View.OnClickListener {
  private final TabStoreFragment fragment;

  private TabStoreClickListener(TabStoreFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(TabStoreFragment fragment) {
    return new TabStoreClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onAgentSelectClick(v);
  }
}
