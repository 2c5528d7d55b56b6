/*
 * Adapts LocationActivity.searchPoi to View.OnClickListener, built only through create because the
 * constructor is private.
 */
package com.meltedex.seller.ui.activity.locationactivity;

/**
 * Forwards every click, with the clicked view, to LocationActivity.searchPoi.
 */
final class LocationSearchPoiClickListener implements android.view.View.OnClickListener {
  private final LocationActivity activity;

  private LocationSearchPoiClickListener(LocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.searchPoi(view);
  }

  /**
   * Each call returns a new listener, and the activity passed in is stored without a null check.
   */
  public static android.view.View.OnClickListener create(LocationActivity activity) {
    return new LocationSearchPoiClickListener(activity);
  }
}
