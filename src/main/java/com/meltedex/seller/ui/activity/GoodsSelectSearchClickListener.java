/*
 * Hands every click to GoodsSelectActivity.onSearchClick on the activity it was created with.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class GoodsSelectSearchClickListener implements View.OnClickListener {

  private final GoodsSelectActivity activity;

  private GoodsSelectSearchClickListener(GoodsSelectActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GoodsSelectActivity activity) {
    return new GoodsSelectSearchClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // No filtering or debouncing happens here; each click reaches the activity.
    activity.onSearchClick(view);
  }
}
