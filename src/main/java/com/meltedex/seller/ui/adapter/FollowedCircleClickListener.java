/*
 * Click listener for one followed Circle row. create captures the FollowedCircleAdapter, the row
 * position and the Circle, and onClick hands all three, with the view, to notifyItemClick.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Circle;

final class FollowedCircleClickListener implements View.OnClickListener {
  private final FollowedCircleAdapter adapter;
  /**
   * This is fixed when the listener is built. If the adapter's list changes later, this can differ
   * from the row's current index until a new listener replaces this one.
   */
  private final int position;
  private final Circle circle;

  private FollowedCircleClickListener(FollowedCircleAdapter adapter, int position, Circle circle) {
    this.adapter = adapter;
    this.position = position;
    this.circle = circle;
  }

  public static View.OnClickListener create(FollowedCircleAdapter adapter, int position,
      Circle circle) {
    return new FollowedCircleClickListener(adapter, position, circle);
  }

  @Override
  public void onClick(View view) {
    this.adapter.notifyItemClick(this.position, this.circle, view);
  }
}
