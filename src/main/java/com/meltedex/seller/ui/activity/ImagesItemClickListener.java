/*
 * Connects a dialog item click to ImagesActivity.restartFromFirst on the activity supplied to
 * create.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

final class ImagesItemClickListener implements OnViewClickListener {

  private final ImagesActivity activity;

  private ImagesItemClickListener(ImagesActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call returns a new listener; the activity reference is held for its whole lifetime.
   */
  public static OnViewClickListener create(ImagesActivity activity) {
    return new ImagesItemClickListener(activity);
  }

  @Override
  public void onItemClick(View view, BaseDialog dialog) {
    // Both the clicked view and the dialog are forwarded.
    activity.restartFromFirst(view, dialog);
  }
}
