/*
 * Routes clicks to GoodsSelectActivity.clearHistory through a listener that create binds to one
 * activity, and it keeps no state besides that activity.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class GoodsSelectClearHistoryClickListener implements View.OnClickListener {

  private final GoodsSelectActivity activity;

  private GoodsSelectClearHistoryClickListener(GoodsSelectActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GoodsSelectActivity activity) {
    return new GoodsSelectClearHistoryClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // This runs on every click, with nothing filtered here.
    activity.clearHistory(view);
  }
}
