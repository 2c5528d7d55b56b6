/*
 * Binds one PoiInfo to a click and passes it, with the clicked view, to
 * LocationActivity.useSelectedPoi. It differs from PoiClickListener only in which activity method
 * it calls.
 */
package com.meltedex.seller.ui.activity.locationactivity;

import com.baidu.mapapi.search.core.PoiInfo;

final class PoiSelectClickListener implements android.view.View.OnClickListener {
  private final LocationActivity activity;

  private final PoiInfo info;

  private PoiSelectClickListener(LocationActivity activity, PoiInfo info) {
    this.activity = activity;
    this.info = info;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.useSelectedPoi(info, view);
  }

  /**
   * Static factory; callers receive it typed as a plain OnClickListener.
   */
  public static android.view.View.OnClickListener create(LocationActivity activity, PoiInfo info) {
    return new PoiSelectClickListener(activity, info);
  }
}
