/*
 * Relays clicks to MineActivity.onProductManageClick on the activity captured when create was
 * called.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineProductManageClickListener implements View.OnClickListener {

  /**
   * Held for the listener's lifetime, so the activity stays reachable.
   */
  private final MineActivity activity;

  private MineProductManageClickListener(MineActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MineActivity activity) {
    return new MineProductManageClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onProductManageClick(view);
  }
}
