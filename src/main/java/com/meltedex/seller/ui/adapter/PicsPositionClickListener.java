/*
 * Click listener that keeps only a PicsAdapter and a position. Each click calls
 * handlePositionClick with that position and the clicked view, carrying no Pic object.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

final class PicsPositionClickListener implements View.OnClickListener {
  private final PicsAdapter adapter;
  private final int position;

  private PicsPositionClickListener(PicsAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(PicsAdapter picsAdapter, int i) {
    return new PicsPositionClickListener(picsAdapter, i);
  }

  @Override
  public void onClick(View view) {
    // The position comes from creation time, so it stays the same even if the list shifts
    // afterwards.
    this.adapter.handlePositionClick(this.position, view);
  }
}
