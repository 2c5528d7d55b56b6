/*
 * Wraps a call to MainActivity.requestLocation so it can be posted or scheduled as a Runnable.
 */
package com.meltedex.seller.ui.activity;

final class MainRequestLocationRunnable implements Runnable {

  private final MainActivity activity;

  private MainRequestLocationRunnable(MainActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainActivity activity) {
    return new MainRequestLocationRunnable(activity);
  }

  @Override
  public void run() {
    // Each run repeats the request.
    activity.requestLocation();
  }
}
