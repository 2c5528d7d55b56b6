/*
 * A permission callback that calls LocationActivity.startLocating once the permission is granted;
 * onGranted is the only method implemented here.
 */
package com.meltedex.seller.ui.activity.locationactivity;

import com.torverio.utils.permission.OnGrantCallBack;

final class LocationGrantCallback implements OnGrantCallBack {
  private final LocationActivity activity;

  private LocationGrantCallback(LocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGranted() {
    activity.startLocating();
  }

  public static OnGrantCallBack create(LocationActivity activity) {
    return new LocationGrantCallback(activity);
  }
}
