/*
 * Sends each click to MineActivity.onMoreClick with the view that was clicked.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineMoreClickListener implements View.OnClickListener {

  private final MineActivity activity;

  private MineMoreClickListener(MineActivity activity) {
    this.activity = activity;
  }

  /**
   * Makes a new instance per call; nothing is shared between them.
   */
  public static View.OnClickListener create(MineActivity activity) {
    return new MineMoreClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onMoreClick(view);
  }
}
