package com.meltedex.seller.ui.activity;

import android.view.View;

final class LoginClickListener3 implements View.OnClickListener {

  private final LoginActivity activity;

  private LoginClickListener3(LoginActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LoginActivity activity) {
    return new LoginClickListener3(activity);
  }

  @Override
  public void onClick(View view) {
    // Forwards to openForgetPwd. The activity field is final, so the target cannot change after
    // create.
    activity.openForgetPwd(view);
  }
}
