package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

final class ImagesItemClickListener implements OnViewClickListener {

  private final ImagesActivity.ImageDialogCallback activity;

  private ImagesItemClickListener(ImagesActivity.ImageDialogCallback activity) {
    this.activity = activity;
  }

  public static OnViewClickListener create(ImagesActivity.ImageDialogCallback activity) {
    return new ImagesItemClickListener(activity);
  }

  @Override
  public void onItemClick(View view, BaseDialog dialog) {
    // The target is an ImagesActivity.ImageDialogCallback, not the activity itself. Both the
    // clicked view and the dialog are forwarded.
    activity.restartFromFirst(view, dialog);
  }
}
