/*
 * Click listener for one grid row. create pairs a FactoryGridAdapterAdapter with a row position
 * and its Store, and onClick forwards both, with the clicked view, to the adapter's
 * notifyItemClick.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Store;

final class FactoryGridClickListener implements View.OnClickListener {
  private final FactoryGridAdapterAdapter adapter;
  /**
   * The position is stored at creation and never read again. A click reports the index the row had
   * when this listener was made, even if the list has changed since.
   */
  private final int position;
  private final Store item;

  private FactoryGridClickListener(FactoryGridAdapterAdapter adapter, int position, Store item) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  public static View.OnClickListener create(FactoryGridAdapterAdapter adapter,
      int position, Store item) {
    return new FactoryGridClickListener(adapter, position, item);
  }

  @Override
  public void onClick(View view) {
    this.adapter.notifyItemClick(this.position, this.item, view);
  }
}
