/*
 * Forwards a tap to the owner's onItemButtonClick with the position fixed when create was called,
 * so a separate instance is needed for each item.
 */
package com.torverio.ui.adapter;

import android.view.View;

final class ItemButtonClickListener implements View.OnClickListener {
  private final ItemOwner owner;
  private final int position;

  private ItemButtonClickListener(ItemOwner owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  public static View.OnClickListener create(ItemOwner owner, int position) {
    return new ItemButtonClickListener(owner, position);
  }

  @Override
  public void onClick(View view) {
    owner.onItemButtonClick(position, view);
  }
}
