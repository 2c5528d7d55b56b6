/*
 * Delegates each click to MineActivity.onCollectClick, passing the clicked view through.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineCollectClickListener implements View.OnClickListener {

  private final MineActivity activity;

  private MineCollectClickListener(MineActivity activity) {
    this.activity = activity;
  }

  /**
   * Every call returns a fresh listener bound to that activity.
   */
  public static View.OnClickListener create(MineActivity activity) {
    return new MineCollectClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onCollectClick(view);
  }
}
