package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;

/**
 * Hands the action on the captured Circle to MyCircleAdapter.handleCircleAction. The click carries
 * no position.
 */
final class MyCircleActionListener implements View.OnClickListener {
  private final MyCircleAdapter adapter;
  private final Circle item;

  private MyCircleActionListener(MyCircleAdapter adapter, Circle item) {
    this.adapter = adapter;
    this.item = item;
  }

  public static View.OnClickListener create(MyCircleAdapter adapter, Circle item) {
    return new MyCircleActionListener(adapter, item);
  }

  @Override
  public void onClick(View view) {
    MyCircleAdapter.handleCircleAction(this.adapter, this.item, view);
  }
}
