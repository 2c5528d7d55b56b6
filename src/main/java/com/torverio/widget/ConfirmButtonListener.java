/*
 * Routes a confirm-button click to the LineProgressDialog it was created for.
 */
package com.torverio.widget;

import android.view.View;

final class ConfirmButtonListener implements View.OnClickListener {

  private final LineProgressDialog dialog;

  private ConfirmButtonListener(LineProgressDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(LineProgressDialog dialog) {
    return new ConfirmButtonListener(dialog);
  }

  @Override
  public void onClick(final View view) {
    // The dialog dismisses itself before calling its confirm listener.
    this.dialog.onConfirmClick(view);
  }

}
