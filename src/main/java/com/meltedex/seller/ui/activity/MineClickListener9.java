package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineClickListener9 implements View.OnClickListener {

  private final MineActivity activity;

  private MineClickListener9(MineActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MineActivity activity) {
    return new MineClickListener9(activity);
  }

  @Override
  public void onClick(View view) {
    // Forwards to onMsgClick. The clicked view is passed through without inspection.
    activity.onMsgClick(view);
  }
}
