/*
 * Click listener for one picture entry in PicAdapter, where the item is a String. create captures
 * the adapter, the position and that string, and onClick passes them with the view to
 * dispatchItemClick.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

final class PicUrlClickListener implements View.OnClickListener {
  private final PicAdapter adapter;
  private final int position;
  private final String item;

  private PicUrlClickListener(PicAdapter adapter, int position, String item) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  public static View.OnClickListener create(PicAdapter adapter, int position,
      String item) {
    return new PicUrlClickListener(adapter, position, item);
  }

  @Override
  public void onClick(View view) {
    // The string and the position are both fixed at creation and are sent unchanged on every
    // click.
    this.adapter.dispatchItemClick(this.position, this.item, view);
  }
}
