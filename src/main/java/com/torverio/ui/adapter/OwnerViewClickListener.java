/*
 * Passes only the tapped view to the owner's onViewClick; unlike the per-item listeners here, it
 * stores no position.
 */
package com.torverio.ui.adapter;

import android.view.View;

final class OwnerViewClickListener implements View.OnClickListener {
  private final ItemOwner owner;

  private OwnerViewClickListener(ItemOwner owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(ItemOwner owner) {
    return new OwnerViewClickListener(owner);
  }

  @Override
  public void onClick(View view) {
    owner.onViewClick(view);
  }
}
