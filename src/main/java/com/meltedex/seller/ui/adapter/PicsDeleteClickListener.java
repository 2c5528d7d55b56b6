/*
 * Click listener that calls the static PicsAdapter.handleDeleteClick, passing in its adapter, the
 * position fixed at creation and the clicked view.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

final class PicsDeleteClickListener implements View.OnClickListener {
  private final PicsAdapter adapter;
  private final int position;

  private PicsDeleteClickListener(PicsAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(PicsAdapter picsAdapter, int i) {
    return new PicsDeleteClickListener(picsAdapter, i);
  }

  @Override
  public void onClick(View view) {
    // The adapter goes in as the first argument of a static method rather than being the receiver
    // of the call.
    PicsAdapter.handleDeleteClick(this.adapter, this.position, view);
  }
}
