/*
 * Passes adapter item clicks to GoodsSelectActivity.onHistoryItemClick, keeping the position, the
 * item object and the view in the same order.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.ui.adapter.OnItemClickListener;

final class GoodsSelectItemClickListener implements OnItemClickListener {

  private final GoodsSelectActivity activity;

  private GoodsSelectItemClickListener(GoodsSelectActivity activity) {
    this.activity = activity;
  }

  public static OnItemClickListener create(GoodsSelectActivity activity) {
    return new GoodsSelectItemClickListener(activity);
  }

  @Override
  public void onItemClick(int position, Object item, View view) {
    // The item is forwarded as a plain Object, without casting.
    activity.onHistoryItemClick(position, item, view);
  }
}
