package com.meltedex.seller.ui.activity;

import android.view.View;

final class GoodsSelectClickListener1 implements View.OnClickListener {

  private final GoodsSelectActivity activity;

  private GoodsSelectClickListener1(GoodsSelectActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GoodsSelectActivity activity) {
    return new GoodsSelectClickListener1(activity);
  }

  @Override
  public void onClick(View view) {
    activity.clearHistory(view);
  }
}
