/*
 * Delegates View clicks to GoodsSelectActivity.onSalesClick, with the clicked view as the only
 * argument.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class GoodsSelectSalesClickListener implements View.OnClickListener {

  /**
   * Fixed at construction; one listener always targets the same activity.
   */
  private final GoodsSelectActivity activity;

  private GoodsSelectSalesClickListener(GoodsSelectActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GoodsSelectActivity activity) {
    return new GoodsSelectSalesClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onSalesClick(view);
  }
}
