/*
 * Forwards clicks to MineActivity.onCircleClick on the activity captured when create was called.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineCircleEntryClickListener implements View.OnClickListener {

  /**
   * Never reassigned, so the listener always targets that one activity.
   */
  private final MineActivity activity;

  private MineCircleEntryClickListener(MineActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MineActivity activity) {
    return new MineCircleEntryClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onCircleClick(view);
  }
}
