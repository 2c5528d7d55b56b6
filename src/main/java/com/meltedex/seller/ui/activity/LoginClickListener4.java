package com.meltedex.seller.ui.activity;

import android.view.View;

final class LoginClickListener4 implements View.OnClickListener {

  private final LoginActivity activity;

  private LoginClickListener4(LoginActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LoginActivity activity) {
    return new LoginClickListener4(activity);
  }

  @Override
  public void onClick(View view) {
    // Bound to one activity and forwarding to openSmsLogin, this listener cannot be reused for
    // another activity.
    activity.openSmsLogin(view);
  }
}
