/*
 * Forwards a click on a DialogHelper dialog's ok view to DialogHelper, along with that dialog and
 * its callback.
 */
package com.torverio.widget;

import android.app.Dialog;
import android.view.View;

final class OkClickListener implements View.OnClickListener {

  private final Dialog dialog;

  private final DialogHelper.DialogCallback callback;

  private OkClickListener(Dialog dialog, DialogHelper.DialogCallback callback) {
    this.dialog = dialog;
    this.callback = callback;
  }

  public static View.OnClickListener create(Dialog dialog, DialogHelper.DialogCallback callback) {
    return new OkClickListener(dialog, callback);
  }

  @Override
  public void onClick(final View view) {
    // DialogHelper dismisses the dialog, then calls callback.confirm() 200 ms later, as it does
    // for the confirm view.
    DialogHelper.onOkClick(this.dialog, this.callback, view);
  }

}
