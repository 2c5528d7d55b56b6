/*
 * Built through create with a MyCircleAdapter and one Circle. Both are final, so a listener serves
 * that single Circle for its whole life, and all the work of a click happens in openCircle, which
 * also receives the clicked view.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;

/**
 * Opens the captured Circle through MyCircleAdapter.openCircle. The click carries no position.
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
    // The clicked view is passed along with the Circle.
    this.adapter.openCircle(this.item, view);
  }
}
