/*
 * Adapts a View click into a call to GoodsSelectActivity.onAreaClick on the activity captured at
 * creation.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class GoodsSelectAreaClickListener implements View.OnClickListener {

  private final GoodsSelectActivity activity;

  private GoodsSelectAreaClickListener(GoodsSelectActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a fresh instance per call; nothing is cached.
   */
  public static View.OnClickListener create(GoodsSelectActivity activity) {
    return new GoodsSelectAreaClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onAreaClick(view);
  }
}
