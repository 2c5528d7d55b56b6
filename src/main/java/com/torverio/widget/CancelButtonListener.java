/*
 * Routes a cancel-button click to the LineProgressDialog it was created for.
 */
package com.torverio.widget;

import android.view.View;

final class CancelButtonListener implements View.OnClickListener {

  private final LineProgressDialog dialog;

  private CancelButtonListener(LineProgressDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(LineProgressDialog dialog) {
    return new CancelButtonListener(dialog);
  }

  @Override
  public void onClick(final View view) {
    // The dialog dismisses itself before calling its cancel listener.
    this.dialog.onCancelClick(view);
  }

}
