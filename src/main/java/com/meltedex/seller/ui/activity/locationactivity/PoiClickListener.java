/*
 * Binds one PoiInfo to a click. Each click passes that PoiInfo and the clicked view to
 * LocationActivity.selectPoi.
 */
package com.meltedex.seller.ui.activity.locationactivity;

import com.baidu.mapapi.search.core.PoiInfo;

final class PoiClickListener implements android.view.View.OnClickListener {
  private final LocationActivity activity;

  private final PoiInfo info;

  private PoiClickListener(LocationActivity activity, PoiInfo info) {
    this.activity = activity;
    this.info = info;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.selectPoi(info, view);
  }

  /**
   * Returns a new listener on each call; the PoiInfo reference is captured at creation.
   */
  public static android.view.View.OnClickListener create(LocationActivity activity, PoiInfo info) {
    return new PoiClickListener(activity, info);
  }
}
