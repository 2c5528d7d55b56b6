/*
 * An adapter that lets DotLocsActivity decide how a tap on a Baidu map marker is handled.
 */
package com.meltedex.seller.ui.activity.locationactivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

/**
 * Forwards marker clicks to DotLocsActivity.onMarkerClick.
 */
final class DotLocsMarkerClickListener implements BaiduMap.OnMarkerClickListener {
  private final DotLocsActivity activity;

  private DotLocsMarkerClickListener(DotLocsActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    // The activity's boolean is handed back to BaiduMap unchanged, so the map sees exactly what
    // onMarkerClick returns.
    return activity.onMarkerClick(marker);
  }

  public static BaiduMap.OnMarkerClickListener create(DotLocsActivity activity) {
    return new DotLocsMarkerClickListener(activity);
  }
}
