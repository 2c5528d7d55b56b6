package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineClickListener16 implements View.OnClickListener {

  private final MineActivity activity;

  private MineClickListener16(MineActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MineActivity activity) {
    return new MineClickListener16(activity);
  }

  @Override
  public void onClick(View view) {
    // Forwards to onCommentClick. The listener is bound to the activity given to create.
    activity.onCommentClick(view);
  }
}
