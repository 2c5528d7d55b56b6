package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineClickListener6 implements View.OnClickListener {

  private final MineActivity activity;

  private MineClickListener6(MineActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MineActivity activity) {
    return new MineClickListener6(activity);
  }

  @Override
  public void onClick(View view) {
    // Forwards to onNameClick. A separate listener targets onNameClickLoggedOut, so attach the
    // right one.
    activity.onNameClick(view);
  }
}
