package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;
import com.torverio.ui.adapter.OnItemClickListener;

/**
 * Item listener for a nested list. It forwards the inner position and object together with the
 * outer Circle to openCircleFromItemAlt.
 */
final class MyCircleItemClickListener implements OnItemClickListener {
  private final MyCircleAdapter adapter;
  private final Circle item;

  private MyCircleItemClickListener(MyCircleAdapter adapter, Circle item) {
    this.adapter = adapter;
    this.item = item;
  }

  public static OnItemClickListener create(MyCircleAdapter adapter, Circle item) {
    return new MyCircleItemClickListener(adapter, item);
  }

  @Override
  public void onItemClick(int position, Object obj, View view) {
    this.adapter.openCircleFromItemAlt(this.item, position, obj, view);
  }
}
