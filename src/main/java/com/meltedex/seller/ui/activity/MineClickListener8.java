package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineClickListener8 implements View.OnClickListener {

  private final MineActivity activity;

  private MineClickListener8(MineActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MineActivity activity) {
    return new MineClickListener8(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onAvatarClickLoggedOut(view);
  }
}
