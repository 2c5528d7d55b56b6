/*
 * Pairs one GoodsNewAdapter with one of its VHolder objects through create. onClick sends that
 * holder and the clicked view to handleItemClick, so deciding which item the click means is left
 * entirely to the adapter.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

/**
 * Hands the click to GoodsNewAdapter.handleItemClick with the holder captured at creation, not a
 * position.
 */
final class GoodsNewHolderClickListener implements View.OnClickListener {
  private final GoodsNewAdapter adapter;
  private final GoodsNewAdapter.VHolder holder;

  private GoodsNewHolderClickListener(GoodsNewAdapter adapter, GoodsNewAdapter.VHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  public static View.OnClickListener create(GoodsNewAdapter adapter,
      GoodsNewAdapter.VHolder holder) {
    return new GoodsNewHolderClickListener(adapter, holder);
  }

  @Override
  public void onClick(View view) {
    // Both fields are final, so every click from this listener reaches the same adapter with the
    // same holder object.
    this.adapter.handleItemClick(this.holder, view);
  }
}
