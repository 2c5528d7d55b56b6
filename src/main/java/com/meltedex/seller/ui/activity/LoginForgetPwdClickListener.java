/*
 * Forwards clicks to LoginActivity.openForgetPwd on the activity captured when create was called.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class LoginForgetPwdClickListener implements View.OnClickListener {

  /**
   * Held for the listener's lifetime, keeping the activity reachable.
   */
  private final LoginActivity activity;

  private LoginForgetPwdClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LoginActivity activity) {
    return new LoginForgetPwdClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openForgetPwd(view);
  }
}
