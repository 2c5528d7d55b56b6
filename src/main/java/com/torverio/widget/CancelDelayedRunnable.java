/*
 * Deferred task that DialogHelper posts 200 ms after a cancel click to deliver the cancel
 * callback.
 */
package com.torverio.widget;

final class CancelDelayedRunnable implements Runnable {

  private final DialogHelper.DialogCallback callback;

  private CancelDelayedRunnable(DialogHelper.DialogCallback callback) {
    this.callback = callback;
  }

  public static Runnable create(DialogHelper.DialogCallback callback) {
    return new CancelDelayedRunnable(callback);
  }

  @Override
  public void run() {
    // A null callback is skipped.
    DialogHelper.notifyCancel(this.callback);
  }

}
