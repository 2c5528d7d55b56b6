/*
 * Routes clicks to MoreActivity.onServiceClick on the activity supplied to create.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MoreServiceClickListener implements View.OnClickListener {

  /**
   * Set once and never reassigned, so the target stays fixed.
   */
  private final MoreActivity activity;

  private MoreServiceClickListener(MoreActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MoreActivity activity) {
    return new MoreServiceClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onServiceClick(view);
  }
}
