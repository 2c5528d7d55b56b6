/*
 * Receives an Rx value, casts it to Integer and passes it to MineCircleActivity.onCircleDeleted.
 */
package com.meltedex.seller.ui.activity;

import rx.functions.Action1;

final class MineCircleIntegerCallback implements Action1 {

  private final MineCircleActivity activity;

  private MineCircleIntegerCallback(MineCircleActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MineCircleActivity activity) {
    return new MineCircleIntegerCallback(activity);
  }

  @Override
  public void call(Object value) {
    // Any non-Integer value throws ClassCastException before the activity is reached.
    activity.onCircleDeleted((Integer) value);
  }
}
