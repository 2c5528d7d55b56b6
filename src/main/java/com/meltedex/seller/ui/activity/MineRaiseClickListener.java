/*
 * Routes View clicks to MineActivity.onRaiseClick, forwarding the view unchanged.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineRaiseClickListener implements View.OnClickListener {

  /**
   * Fixed at construction, so one listener always serves the same activity.
   */
  private final MineActivity activity;

  private MineRaiseClickListener(MineActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MineActivity activity) {
    return new MineRaiseClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onRaiseClick(view);
  }
}
