/*
 * Sends each click to MoreActivity.onFeedBackClick with the view that was clicked.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MoreFeedBackClickListener implements View.OnClickListener {

  private final MoreActivity activity;

  private MoreFeedBackClickListener(MoreActivity activity) {
    this.activity = activity;
  }

  /**
   * Builds a new listener per call, tied to that activity.
   */
  public static View.OnClickListener create(MoreActivity activity) {
    return new MoreFeedBackClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onFeedBackClick(view);
  }
}
