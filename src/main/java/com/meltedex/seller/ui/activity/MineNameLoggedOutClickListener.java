/*
 * Forwards clicks to MineActivity.onNameClickLoggedOut rather than onNameClick; which of the two
 * listeners the activity attaches decides the handler.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineNameLoggedOutClickListener implements View.OnClickListener {

  private final MineActivity activity;

  private MineNameLoggedOutClickListener(MineActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a new listener per call.
   */
  public static View.OnClickListener create(MineActivity activity) {
    return new MineNameLoggedOutClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onNameClickLoggedOut(view);
  }
}
