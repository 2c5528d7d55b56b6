/*
 * Delegates clicks to MineActivity.onSignClick on the activity given to create.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineSignClickListener implements View.OnClickListener {

  private final MineActivity activity;

  private MineSignClickListener(MineActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MineActivity activity) {
    return new MineSignClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // Each click is forwarded directly, with no checks in between.
    activity.onSignClick(view);
  }
}
