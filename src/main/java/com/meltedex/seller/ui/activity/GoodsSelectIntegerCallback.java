/*
 * Receives an Rx value and hands it, cast to Integer, to GoodsSelectActivity.onFinishCode.
 */
package com.meltedex.seller.ui.activity;

import rx.functions.Action1;

final class GoodsSelectIntegerCallback implements Action1 {

  private final GoodsSelectActivity activity;

  private GoodsSelectIntegerCallback(GoodsSelectActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(GoodsSelectActivity activity) {
    return new GoodsSelectIntegerCallback(activity);
  }

  @Override
  public void call(Object value) {
    // A value of any other type throws ClassCastException here.
    activity.onFinishCode((Integer) value);
  }
}
