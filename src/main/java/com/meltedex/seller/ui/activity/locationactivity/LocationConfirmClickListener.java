/*
 * Adapts LocationActivity.confirmUseLocation to View.OnClickListener; the constructor is private,
 * so create is the only way to build one.
 */
package com.meltedex.seller.ui.activity.locationactivity;

/**
 * Forwards every click, with the clicked view, to LocationActivity.confirmUseLocation.
 */
final class LocationConfirmClickListener implements android.view.View.OnClickListener {
  /**
   * A strong reference, so the activity stays reachable while the confirm view keeps this
   * listener.
   */
  private final LocationActivity activity;

  private LocationConfirmClickListener(LocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.confirmUseLocation(view);
  }

  public static android.view.View.OnClickListener create(LocationActivity activity) {
    return new LocationConfirmClickListener(activity);
  }
}
