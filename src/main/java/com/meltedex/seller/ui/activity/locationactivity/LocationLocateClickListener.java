/*
 * A click listener that forwards the clicked view to LocationActivity.onBackClick and keeps only
 * the activity reference.
 */
package com.meltedex.seller.ui.activity.locationactivity;

final class LocationLocateClickListener implements android.view.View.OnClickListener {
  private final LocationActivity activity;

  private LocationLocateClickListener(LocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.onBackClick(view);
  }

  /**
   * A static factory wrapping the private constructor.
   */
  public static android.view.View.OnClickListener create(LocationActivity activity) {
    return new LocationLocateClickListener(activity);
  }
}
