/*
 * Forwards a click on a DialogHelper dialog's cancel view to DialogHelper, along with that dialog
 * and its callback.
 */
package com.torverio.widget;

import android.app.Dialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {

  private final Dialog dialog;

  private final DialogHelper.DialogCallback callback;

  private CancelClickListener(Dialog dialog, DialogHelper.DialogCallback callback) {
    this.dialog = dialog;
    this.callback = callback;
  }

  public static View.OnClickListener create(Dialog dialog, DialogHelper.DialogCallback callback) {
    return new CancelClickListener(dialog, callback);
  }

  @Override
  public void onClick(final View view) {
    // DialogHelper dismisses the dialog and calls callback.cancel() 200 ms later.
    DialogHelper.onCancelClick(this.dialog, this.callback, view);
  }

}
