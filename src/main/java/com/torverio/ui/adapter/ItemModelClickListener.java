/*
 * Hands its stored position and Option model to the owner's dispatchOptionClick together with the
 * tapped view. Both values are fixed when create is called. The constructor is private, so create
 * is the only way to obtain an instance.
 */
package com.torverio.ui.adapter;

import android.view.View;

import com.torverio.ui.cache.Option;

final class ItemModelClickListener implements View.OnClickListener {
  private final ItemOwner owner;
  private final int position;
  private final Option model;

  private ItemModelClickListener(ItemOwner owner, int position, Option model) {
    this.owner = owner;
    this.position = position;
    this.model = model;
  }

  public static View.OnClickListener create(ItemOwner owner, int position, Option model) {
    return new ItemModelClickListener(owner, position, model);
  }

  @Override
  public void onClick(View view) {
    owner.dispatchOptionClick(position, model, view);
  }
}
