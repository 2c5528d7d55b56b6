package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineClickListener4 implements View.OnClickListener {

  private final MineActivity activity;

  private MineClickListener4(MineActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MineActivity activity) {
    return new MineClickListener4(activity);
  }

  @Override
  public void onClick(View view) {
    // Forwards to onProfileClick. No state is kept besides the activity reference.
    activity.onProfileClick(view);
  }
}
