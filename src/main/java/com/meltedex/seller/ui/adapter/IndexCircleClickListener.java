/*
 * Click listener for one IndexCircle entry. create captures the IndexCircleAdapter, a position and
 * the entry, and onClick passes them and the clicked view to the adapter's handleItemClick.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.IndexCircle;

final class IndexCircleClickListener implements View.OnClickListener {
  private final IndexCircleAdapter adapter;
  private final int position;
  private final IndexCircle item;

  private IndexCircleClickListener(IndexCircleAdapter adapter, int position, IndexCircle item) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  public static View.OnClickListener create(IndexCircleAdapter adapter, int position,
      IndexCircle item) {
    return new IndexCircleClickListener(adapter, position, item);
  }

  @Override
  public void onClick(View view) {
    // Nothing is recomputed here. The call always carries the position and item that were given to
    // create for this listener.
    this.adapter.handleItemClick(this.position, this.item, view);
  }
}
