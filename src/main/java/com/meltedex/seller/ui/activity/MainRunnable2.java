package com.meltedex.seller.ui.activity;

final class MainRunnable2 implements Runnable {

  private final MainActivity activity;

  private MainRunnable2(MainActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainActivity activity) {
    return new MainRunnable2(activity);
  }

  @Override
  public void run() {
    // run calls requestLocation on the executing thread, so posting it elsewhere changes where
    // that call runs.
    activity.requestLocation();
  }
}
