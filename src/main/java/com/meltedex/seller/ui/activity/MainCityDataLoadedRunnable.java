package com.meltedex.seller.ui.activity;

final class MainCityDataLoadedRunnable implements Runnable {

  private final MainActivity activity;

  private MainCityDataLoadedRunnable(MainActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainActivity activity) {
    return new MainCityDataLoadedRunnable(activity);
  }

  @Override
  public void run() {
    // run calls onCityDataLoaded directly, on whichever thread or handler executes this Runnable.
    activity.onCityDataLoaded();
  }
}
