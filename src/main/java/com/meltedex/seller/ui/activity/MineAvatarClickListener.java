/*
 * Forwards clicks to MainActivity.onAvatarClick on the activity given to create.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineAvatarClickListener implements View.OnClickListener {

  /**
   * Fixed at construction; held as long as the listener is.
   */
  private final MineActivity activity;

  private MineAvatarClickListener(MineActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MineActivity activity) {
    return new MineAvatarClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onAvatarClick(view);
  }
}
