/*
 * Forwards clicks to MineActivity.onVisitsClick on the captured activity.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineVisitsClickListener implements View.OnClickListener {

  /**
   * Held strongly; the activity stays reachable while this listener is referenced.
   */
  private final MineActivity activity;

  private MineVisitsClickListener(MineActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MineActivity activity) {
    return new MineVisitsClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onVisitsClick(view);
  }
}
