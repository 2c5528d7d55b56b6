/*
 * Sends clicks to LoginActivity.onWechatLoginClick, forwarding the clicked view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class LoginWechatClickListener implements View.OnClickListener {

  private final LoginActivity activity;

  private LoginWechatClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call makes a separate listener tied to the given activity.
   */
  public static View.OnClickListener create(LoginActivity activity) {
    return new LoginWechatClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onWechatLoginClick(view);
  }
}
