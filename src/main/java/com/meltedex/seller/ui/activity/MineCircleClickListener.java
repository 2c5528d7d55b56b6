/*
 * Holds a MineCircleActivity and relays every click of the view it is set on to that activity.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class MineCircleClickListener implements View.OnClickListener {

  /**
   * Set once by create through the private constructor; the activity stays reachable while this
   * listener is.
   */
  private final MineCircleActivity activity;

  private MineCircleClickListener(MineCircleActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MineCircleActivity activity) {
    return new MineCircleClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // Routes to MineCircleActivity.onAddCircleClick of the captured activity with the clicked
    // view.
    activity.onAddCircleClick(view);
  }
}
