/*
 * A click listener bound to a single DotLocsActivity and holding no other state, so one instance
 * behaves the same on any view.
 */
package com.meltedex.seller.ui.activity.locationactivity;

/**
 * Forwards every click to DotLocsActivity.requestLocation with the clicked view.
 */
final class DotLocsClickListener implements android.view.View.OnClickListener {
  private final DotLocsActivity activity;

  private DotLocsClickListener(DotLocsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.requestLocation(view);
  }

  /**
   * Static factory; the constructor is private, so this is the only way to get an instance.
   */
  public static android.view.View.OnClickListener create(DotLocsActivity activity) {
    return new DotLocsClickListener(activity);
  }
}
