/*
 * Click listener for one Circle row in MyCircleAdapter that keeps the row position as well. create
 * stores the adapter, the position and the Circle, and onClick passes them with the view to
 * dispatchItemClick.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;

final class MyCircleIndexClickListener implements View.OnClickListener {
  private final MyCircleAdapter adapter;
  private final int position;
  private final Circle item;

  private MyCircleIndexClickListener(MyCircleAdapter adapter, int position, Circle item) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  public static View.OnClickListener create(MyCircleAdapter adapter, int position,
      Circle item) {
    return new MyCircleIndexClickListener(adapter, position, item);
  }

  @Override
  public void onClick(View view) {
    // This goes to dispatchItemClick with a position, unlike the listeners in the same package
    // that call openCircle with only a Circle.
    this.adapter.dispatchItemClick(this.position, this.item, view);
  }
}
