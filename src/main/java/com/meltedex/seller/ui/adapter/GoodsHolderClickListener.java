package com.meltedex.seller.ui.adapter;

import android.view.View;

/**
 * Hands the click to GoodsAdapter.handleItemClick with the holder captured at creation, not a
 * position.
 */
final class GoodsHolderClickListener implements View.OnClickListener {
  private final GoodsAdapter adapter;
  private final GoodsAdapter.VHolder holder;

  private GoodsHolderClickListener(GoodsAdapter adapter, GoodsAdapter.VHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  public static View.OnClickListener create(GoodsAdapter adapter,
      GoodsAdapter.VHolder holder) {
    return new GoodsHolderClickListener(adapter, holder);
  }

  @Override
  public void onClick(View view) {
    this.adapter.handleItemClick(this.holder, view);
  }
}
