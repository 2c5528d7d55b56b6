package com.meltedex.seller.ui.activity;

final class MainRunnable1 implements Runnable {

  private final MainActivity activity;

  private MainRunnable1(MainActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainActivity activity) {
    return new MainRunnable1(activity);
  }

  @Override
  public void run() {
    // run calls onCityDataLoaded directly, on whichever thread or handler executes this Runnable.
    activity.onCityDataLoaded();
  }
}
