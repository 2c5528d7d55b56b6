/*
 * Delegates each click to LoginActivity.openSmsLogin with the view that was clicked.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class LoginSmsClickListener implements View.OnClickListener {

  /**
   * Set once in the private constructor and never changed.
   */
  private final LoginActivity activity;

  private LoginSmsClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LoginActivity activity) {
    return new LoginSmsClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openSmsLogin(view);
  }
}
