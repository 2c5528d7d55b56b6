/*
 * Forwards each click to the captured AddPicActivity's onConfirmClick, passing the clicked view
 * through unchanged.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class AddPicClickListener implements View.OnClickListener {

  private final AddPicActivity activity;

  private AddPicClickListener(AddPicActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call builds a new listener bound to the given activity.
   */
  public static View.OnClickListener create(AddPicActivity activity) {
    return new AddPicClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onConfirmClick(view);
  }
}
