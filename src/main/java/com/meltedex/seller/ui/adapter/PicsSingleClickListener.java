/*
 * Click listener holding only a PicsAdapter. Every click calls handleSingleClick with the clicked
 * view and carries no position or item.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

final class PicsSingleClickListener implements View.OnClickListener {
  private final PicsAdapter adapter;

  private PicsSingleClickListener(PicsAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(PicsAdapter picsAdapter) {
    return new PicsSingleClickListener(picsAdapter);
  }

  @Override
  public void onClick(View view) {
    // Only the view is passed, so any per-item state must come from the adapter itself.
    this.adapter.handleSingleClick(view);
  }
}
