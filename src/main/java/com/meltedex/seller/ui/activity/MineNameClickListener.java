/*
 * Hands each click to MineActivity.onNameClick, forwarding the clicked view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineNameClickListener implements View.OnClickListener {

  /**
   * Set once in the private constructor and never changed, so the target is fixed.
   */
  private final MineActivity activity;

  private MineNameClickListener(MineActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MineActivity activity) {
    return new MineNameClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onNameClick(view);
  }
}
