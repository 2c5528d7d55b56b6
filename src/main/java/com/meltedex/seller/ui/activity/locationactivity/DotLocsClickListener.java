package com.meltedex.seller.ui.activity.locationactivity;

/**
 * Forwards every click to DotLocsActivity.access$3500 with the clicked view.
 */
final class DotLocsClickListener implements android.view.View.OnClickListener {
  private final DotLocsActivity activity;

  private DotLocsClickListener(DotLocsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    DotLocsActivity.access$3500(activity, view);
  }

  public static android.view.View.OnClickListener create(DotLocsActivity activity) {
    return new DotLocsClickListener(activity);
  }
}
