package com.meltedex.seller.ui.activity;

import android.view.View;

final class GoodsSelectClickListener3 implements View.OnClickListener {

  private final GoodsSelectActivity activity;

  private GoodsSelectClickListener3(GoodsSelectActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GoodsSelectActivity activity) {
    return new GoodsSelectClickListener3(activity);
  }

  @Override
  public void onClick(View view) {
    // Delegates to onCategoryClick. Each create call makes a new listener, so instances are never
    // shared.
    activity.onCategoryClick(view);
  }
}
