/*
 * Click listener for one Circle in a horizontal list. It keeps the HorizontalCircleItemAdapter, a
 * position and the Circle, and onClick forwards them with the view to handleItemClick.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;

final class HorizontalCircleClickListener implements View.OnClickListener {
  private final HorizontalCircleItemAdapter adapter;
  private final int position;
  private final Circle item;

  private HorizontalCircleClickListener(HorizontalCircleItemAdapter adapter, int position, Circle item) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  public static View.OnClickListener create(HorizontalCircleItemAdapter adapter,
      int position, Circle item) {
    return new HorizontalCircleClickListener(adapter, position, item);
  }

  @Override
  public void onClick(View view) {
    // The position and the Circle are both taken at creation, so they describe the row as it was
    // bound, not as it is when tapped.
    this.adapter.handleItemClick(this.position, this.item, view);
  }
}
