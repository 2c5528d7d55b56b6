package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;

/**
 * Opens the goods of one link entry through MyCircleAdapter.openGoodsLink. It carries the child,
 * not a position.
 */
final class MyCircleChildEntityClickListener implements View.OnClickListener {
  private final MyCircleAdapter adapter;
  private final Circle.ChildEntity child;

  private MyCircleChildEntityClickListener(MyCircleAdapter adapter, Circle.ChildEntity child) {
    this.adapter = adapter;
    this.child = child;
  }

  public static View.OnClickListener create(MyCircleAdapter adapter,
      Circle.ChildEntity child) {
    return new MyCircleChildEntityClickListener(adapter, child);
  }

  @Override
  public void onClick(View view) {
    this.adapter.openGoodsLink(this.child, view);
  }
}
