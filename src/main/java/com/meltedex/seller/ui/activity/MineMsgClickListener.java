/*
 * Forwards View clicks to MineActivity.onMsgClick on the captured activity.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineMsgClickListener implements View.OnClickListener {

  private final MineActivity activity;

  private MineMsgClickListener(MineActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MineActivity activity) {
    return new MineMsgClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // No state is kept between clicks; each one is passed straight on.
    activity.onMsgClick(view);
  }
}
