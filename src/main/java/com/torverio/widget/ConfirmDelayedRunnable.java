/*
 * Deferred task that DialogHelper posts 200 ms after a confirm click to deliver the confirm
 * callback.
 */
package com.torverio.widget;

final class ConfirmDelayedRunnable implements Runnable {

  private final DialogHelper.DialogCallback callback;

  private ConfirmDelayedRunnable(DialogHelper.DialogCallback callback) {
    this.callback = callback;
  }

  public static Runnable create(DialogHelper.DialogCallback callback) {
    return new ConfirmDelayedRunnable(callback);
  }

  @Override
  public void run() {
    // A null callback is skipped.
    DialogHelper.notifyConfirm(this.callback);
  }

}
