package com.meltedex.seller.ui.activity;

import android.view.View;

final class LoginClickListener6 implements View.OnClickListener {

  private final LoginActivity activity;

  private LoginClickListener6(LoginActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LoginActivity activity) {
    return new LoginClickListener6(activity);
  }

  @Override
  public void onClick(View view) {
    activity.closeSelf(view);
  }
}
