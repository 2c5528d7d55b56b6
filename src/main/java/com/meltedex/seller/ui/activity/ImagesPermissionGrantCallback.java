/*
 * Once a permission grant is reported, calls ImagesActivity.saveCurrentImage on the captured
 * activity.
 */
package com.meltedex.seller.ui.activity;

import com.torverio.utils.permission.OnGrantCallBack;

final class ImagesPermissionGrantCallback implements OnGrantCallBack {

  private final ImagesActivity activity;

  private ImagesPermissionGrantCallback(ImagesActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call builds a new callback bound to the given activity.
   */
  public static OnGrantCallBack create(ImagesActivity activity) {
    return new ImagesPermissionGrantCallback(activity);
  }

  @Override
  public void onGranted() {
    activity.saveCurrentImage();
  }
}
