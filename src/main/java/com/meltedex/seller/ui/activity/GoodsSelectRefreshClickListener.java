/*
 * Sends each click on its view to GoodsSelectActivity.onRefreshClick for the activity given to
 * create.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class GoodsSelectRefreshClickListener implements View.OnClickListener {

  private final GoodsSelectActivity activity;

  private GoodsSelectRefreshClickListener(GoodsSelectActivity activity) {
    this.activity = activity;
  }

  /**
   * Every call yields a separate listener bound to that one activity.
   */
  public static View.OnClickListener create(GoodsSelectActivity activity) {
    return new GoodsSelectRefreshClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onRefreshClick(view);
  }
}
