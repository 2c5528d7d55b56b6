package com.meltedex.seller.ui.activity;

import android.view.View;

final class GoodsSelectClickListener7 implements View.OnClickListener {

  private final GoodsSelectActivity activity;

  private GoodsSelectClickListener7(GoodsSelectActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GoodsSelectActivity activity) {
    return new GoodsSelectClickListener7(activity);
  }

  @Override
  public void onClick(View view) {
    // Forwards to onSearchClick. Any decision about empty or invalid input is left to the
    // activity.
    activity.onSearchClick(view);
  }
}
