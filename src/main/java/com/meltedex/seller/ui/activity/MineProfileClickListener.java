/*
 * Passes each click to MineActivity.onProfileClick along with the clicked view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineProfileClickListener implements View.OnClickListener {

  private final MineActivity activity;

  private MineProfileClickListener(MineActivity activity) {
    this.activity = activity;
  }

  /**
   * Every call builds a separate listener tied to the given activity.
   */
  public static View.OnClickListener create(MineActivity activity) {
    return new MineProfileClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onProfileClick(view);
  }
}
