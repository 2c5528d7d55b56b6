package com.meltedex.seller.ui.activity;

import android.view.View;

final class GoodsSelectClickListener2 implements View.OnClickListener {

  private final GoodsSelectActivity activity;

  private GoodsSelectClickListener2(GoodsSelectActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GoodsSelectActivity activity) {
    return new GoodsSelectClickListener2(activity);
  }

  @Override
  public void onClick(View view) {
    // Forwards the clicked view to onRefreshClick. The listener keeps a strong reference to its
    // activity.
    activity.onRefreshClick(view);
  }
}
