/*
 * Routes clicks to MineActivity.onCommentClick on the activity supplied to create.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineCommentClickListener implements View.OnClickListener {

  /**
   * Held strongly for as long as the listener lives.
   */
  private final MineActivity activity;

  private MineCommentClickListener(MineActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MineActivity activity) {
    return new MineCommentClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onCommentClick(view);
  }
}
