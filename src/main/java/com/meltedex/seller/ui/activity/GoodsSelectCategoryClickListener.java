/*
 * Turns a View click into GoodsSelectActivity.onCategoryClick on the activity handed to create,
 * forwarding the view as is.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class GoodsSelectCategoryClickListener implements View.OnClickListener {

  /**
   * Held strongly, so it stays reachable as long as this listener is.
   */
  private final GoodsSelectActivity activity;

  private GoodsSelectCategoryClickListener(GoodsSelectActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GoodsSelectActivity activity) {
    return new GoodsSelectCategoryClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onCategoryClick(view);
  }
}
