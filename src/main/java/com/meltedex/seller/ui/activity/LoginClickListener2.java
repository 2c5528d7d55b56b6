package com.meltedex.seller.ui.activity;

import android.view.View;

final class LoginClickListener2 implements View.OnClickListener {

  private final LoginActivity activity;

  private LoginClickListener2(LoginActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LoginActivity activity) {
    return new LoginClickListener2(activity);
  }

  @Override
  public void onClick(View view) {
    // Forwards to openRegister with the clicked view. The activity reference is fixed at creation.
    activity.openRegister(view);
  }
}
