/*
 * When a permission grant is reported, starts MainActivity.loadCityData on the activity captured
 * at creation.
 */
package com.meltedex.seller.ui.activity;

import com.torverio.utils.permission.OnGrantCallBack;

final class MainPermissionGrantCallback implements OnGrantCallBack {

  private final MainActivity activity;

  private MainPermissionGrantCallback(MainActivity activity) {
    this.activity = activity;
  }

  public static OnGrantCallBack create(MainActivity activity) {
    return new MainPermissionGrantCallback(activity);
  }

  @Override
  public void onGranted() {
    // Runs on whatever thread delivers the grant callback.
    activity.loadCityData();
  }
}
