/*
 * Routes each click to MineActivity.onAvatarClickLoggedOut rather than to the onAvatarClick that
 * MineAvatarClickListener calls, so attaching the wrong one of the two changes which handler runs.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineAvatarLoggedOutClickListener implements View.OnClickListener {

  private final MineActivity activity;

  private MineAvatarLoggedOutClickListener(MineActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MineActivity activity) {
    return new MineAvatarLoggedOutClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onAvatarClickLoggedOut(view);
  }
}
