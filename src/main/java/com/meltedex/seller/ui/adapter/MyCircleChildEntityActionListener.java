package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;

/**
 * Opens the goods of one link entry through MyCircleAdapter.openGoodsLink. It carries only the
 * child captured at creation.
 */
final class MyCircleChildEntityActionListener implements View.OnClickListener {
  private final MyCircleAdapter adapter;
  private final Circle.ChildEntity child;

  private MyCircleChildEntityActionListener(MyCircleAdapter adapter, Circle.ChildEntity child) {
    this.adapter = adapter;
    this.child = child;
  }

  public static View.OnClickListener create(MyCircleAdapter adapter,
      Circle.ChildEntity child) {
    return new MyCircleChildEntityActionListener(adapter, child);
  }

  @Override
  public void onClick(View view) {
    this.adapter.openGoodsLink(this.child, view);
  }
}
