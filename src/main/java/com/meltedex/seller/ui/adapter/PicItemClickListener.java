/*
 * Click listener for one Pic in PicsAdapter. create stores the adapter, a position and the Pic,
 * and onClick forwards them with the clicked view to notifyItemClick.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Pic;

final class PicItemClickListener implements View.OnClickListener {
  private final PicsAdapter adapter;
  private final int position;
  private final Pic pic;

  private PicItemClickListener(PicsAdapter adapter, int position, Pic pic) {
    this.adapter = adapter;
    this.position = position;
    this.pic = pic;
  }

  public static View.OnClickListener create(PicsAdapter picsAdapter, int i, Pic pic) {
    return new PicItemClickListener(picsAdapter, i, pic);
  }

  @Override
  public void onClick(View view) {
    // The position is the one passed to create. It is not refreshed if pictures are added or
    // removed before the click.
    this.adapter.notifyItemClick(this.position, this.pic, view);
  }
}
