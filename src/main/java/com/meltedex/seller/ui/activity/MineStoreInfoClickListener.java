/*
 * Hands each click to MineActivity.onStoreInfoClick, passing the clicked view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineStoreInfoClickListener implements View.OnClickListener {

  private final MineActivity activity;

  private MineStoreInfoClickListener(MineActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a fresh listener bound to the given activity on every call.
   */
  public static View.OnClickListener create(MineActivity activity) {
    return new MineStoreInfoClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onStoreInfoClick(view);
  }
}
