/*
 * Hands each click to MineActivity.onBackClick, with the clicked view as argument.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineBackClickListener implements View.OnClickListener {

  private final MineActivity activity;

  private MineBackClickListener(MineActivity activity) {
    this.activity = activity;
  }

  /**
   * Creates a new listener on every call, bound to the given activity.
   */
  public static View.OnClickListener create(MineActivity activity) {
    return new MineBackClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }
}
