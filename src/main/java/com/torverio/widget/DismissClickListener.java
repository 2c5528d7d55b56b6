/*
 * Closes the given dialog when clicked and notifies no callback; DialogHelper attaches it to the
 * list dialog's ok view.
 */
package com.torverio.widget;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {

  private final Dialog dialog;

  private DismissClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(Dialog dialog) {
    return new DismissClickListener(dialog);
  }

  @Override
  public void onClick(final View view) {
    DialogHelper.dismissDialog(this.dialog, view);
  }

}
