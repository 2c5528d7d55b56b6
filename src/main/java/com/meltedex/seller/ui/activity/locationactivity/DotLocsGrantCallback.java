/*
 * A permission callback that runs DotLocsActivity.initLocation once the requested permission is
 * granted; onGranted is the only method implemented here.
 */
package com.meltedex.seller.ui.activity.locationactivity;

import com.torverio.utils.permission.OnGrantCallBack;

final class DotLocsGrantCallback implements OnGrantCallBack {
  private final DotLocsActivity activity;

  private DotLocsGrantCallback(DotLocsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGranted() {
    activity.initLocation();
  }

  public static OnGrantCallBack create(DotLocsActivity activity) {
    return new DotLocsGrantCallback(activity);
  }
}
