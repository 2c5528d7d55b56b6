/*
 * Forwards a click on a DialogHelper dialog's confirm view to DialogHelper, along with that dialog
 * and its callback.
 */
package com.torverio.widget;

import android.app.Dialog;
import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

  private final Dialog dialog;

  private final DialogHelper.DialogCallback callback;

  private ConfirmClickListener(Dialog dialog, DialogHelper.DialogCallback callback) {
    this.dialog = dialog;
    this.callback = callback;
  }

  public static View.OnClickListener create(Dialog dialog, DialogHelper.DialogCallback callback) {
    return new ConfirmClickListener(dialog, callback);
  }

  @Override
  public void onClick(final View view) {
    // DialogHelper dismisses the dialog and calls callback.confirm() 200 ms later.
    DialogHelper.onConfirmClick(this.dialog, this.callback, view);
  }

}
