/*
 * Click listener that holds one StoreCatItemItem and one store-class entity, both fixed at
 * creation, and on each tap calls openStoreClass on that item with the entity and the tapped view.
 * The private constructor leaves create as the only way to build one.
 */
package com.meltedex.seller.ui.widget;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.NewStore;

final class StoreCatItemClickListener implements View.OnClickListener {
  private final StoreCatItemItem item;
  private final NewStore.ScNameEntity entity;

  private StoreCatItemClickListener(StoreCatItemItem item, NewStore.ScNameEntity entity) {
    this.item = item;
    this.entity = entity;
  }

  public static View.OnClickListener create(StoreCatItemItem item, NewStore.ScNameEntity entity) {
    return new StoreCatItemClickListener(item, entity);
  }

  @Override public void onClick(View view) {
    item.openStoreClass(entity, view);
  }
}
