/*
 * Adapts a TabStoreFragment to View.OnClickListener: create is the only way to build one, and each
 * click forwards its view to onAgentSelectClick.
 */
package com.meltedex.seller.ui.fragment;

import android.view.View;

final class TabStoreAgentSelectClickListener implements View.OnClickListener {
  private final TabStoreFragment fragment;

  private TabStoreAgentSelectClickListener(TabStoreFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(TabStoreFragment fragment) {
    return new TabStoreAgentSelectClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onAgentSelectClick(v);
  }
}
