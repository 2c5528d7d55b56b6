package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;
import com.torverio.ui.adapter.OnItemClickListener;

/**
 * Item listener for a nested list. Any inner click opens the outer Circle through openCircle.
 */
final class MyCircleItemSelectListener implements OnItemClickListener {
  private final MyCircleAdapter adapter;
  private final Circle item;

  private MyCircleItemSelectListener(MyCircleAdapter adapter, Circle item) {
    this.adapter = adapter;
    this.item = item;
  }

  public static OnItemClickListener create(MyCircleAdapter adapter, Circle item) {
    return new MyCircleItemSelectListener(adapter, item);
  }

  @Override
  public void onItemClick(int position, Object obj, View view) {
    this.adapter.openCircle(this.item, view);
  }
}
