/*
 * Adapter item-click listener that forwards position, item and clicked view unchanged to
 * MineCircleHeader.openCircle on the header fixed at create time.
 */
package com.meltedex.seller.ui.widget;

import android.view.View;

import com.torverio.ui.adapter.OnItemClickListener;

final class MineCircleItemClickListener implements OnItemClickListener {
  private final MineCircleHeader header;
  private MineCircleItemClickListener(MineCircleHeader header) {
    super();
    this.header = header;
  }

  public static OnItemClickListener create(MineCircleHeader header) {
    return new MineCircleItemClickListener(header);
  }

  @Override
  public void onItemClick(int position, Object item, View view) {
    this.header.openCircle(position, item, view);
  }

}
