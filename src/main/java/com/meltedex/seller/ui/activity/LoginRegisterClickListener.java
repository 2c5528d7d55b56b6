/*
 * Turns a click into LoginActivity.openRegister, passing the clicked view along.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class LoginRegisterClickListener implements View.OnClickListener {

  private final LoginActivity activity;

  private LoginRegisterClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a new listener per call, bound to that activity.
   */
  public static View.OnClickListener create(LoginActivity activity) {
    return new LoginRegisterClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openRegister(view);
  }
}
