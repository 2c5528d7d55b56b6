/*
 * A permission callback that calls LocationActivity.startLocationUpdates once granted, whereas
 * LocationGrantCallback calls startLocating.
 */
package com.meltedex.seller.ui.activity.locationactivity;

import com.torverio.utils.permission.OnGrantCallBack;

final class LocationPermissionCallback implements OnGrantCallBack {
  private final LocationActivity activity;

  private LocationPermissionCallback(LocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGranted() {
    activity.startLocationUpdates();
  }

  public static OnGrantCallBack create(LocationActivity activity) {
    return new LocationPermissionCallback(activity);
  }
}
