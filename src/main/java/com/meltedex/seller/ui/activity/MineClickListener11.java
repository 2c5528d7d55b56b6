package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineClickListener11 implements View.OnClickListener {

  private final MineActivity activity;

  private MineClickListener11(MineActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MineActivity activity) {
    return new MineClickListener11(activity);
  }

  @Override
  public void onClick(View view) {
    // Forwards to onCollectClick. Instances come only from create, because the constructor is
    // private.
    activity.onCollectClick(view);
  }
}
