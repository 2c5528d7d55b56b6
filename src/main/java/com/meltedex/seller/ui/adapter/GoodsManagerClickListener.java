/*
 * Click listener for one goods row in the management list. It stores the GoodsManagerAdapter, a
 * position and the Goods item, and onClick passes them and the clicked view to notifyItemClick.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Goods;

final class GoodsManagerClickListener implements View.OnClickListener {
  private final GoodsManagerAdapter adapter;
  /**
   * This holds the index given to create, not one looked up at click time. A listener made for
   * index 3 reports 3 even after items move.
   */
  private final int position;
  private final Goods item;

  private GoodsManagerClickListener(GoodsManagerAdapter adapter, int position, Goods item) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  public static View.OnClickListener create(GoodsManagerAdapter adapter, int position,
      Goods item) {
    return new GoodsManagerClickListener(adapter, position, item);
  }

  @Override
  public void onClick(View view) {
    this.adapter.notifyItemClick(this.position, this.item, view);
  }
}
