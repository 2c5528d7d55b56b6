/*
 * Deferred task posted 200 ms after an ok click; it calls the callback's confirm method.
 */
package com.torverio.widget;

final class OkDelayedRunnable implements Runnable {

  private final DialogHelper.DialogCallback callback;

  private OkDelayedRunnable(DialogHelper.DialogCallback callback) {
    this.callback = callback;
  }

  public static Runnable create(DialogHelper.DialogCallback callback) {
    return new OkDelayedRunnable(callback);
  }

  @Override
  public void run() {
    // A null callback is skipped.
    DialogHelper.notifyOk(this.callback);
  }

}
