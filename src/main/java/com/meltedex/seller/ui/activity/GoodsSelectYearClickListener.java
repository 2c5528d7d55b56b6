/*
 * Forwards View clicks to GoodsSelectActivity.onYearClick, passing the view that was clicked.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class GoodsSelectYearClickListener implements View.OnClickListener {

  private final GoodsSelectActivity activity;

  private GoodsSelectYearClickListener(GoodsSelectActivity activity) {
    this.activity = activity;
  }

  /**
   * A new instance per call, tied to the given activity.
   */
  public static View.OnClickListener create(GoodsSelectActivity activity) {
    return new GoodsSelectYearClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onYearClick(view);
  }
}
