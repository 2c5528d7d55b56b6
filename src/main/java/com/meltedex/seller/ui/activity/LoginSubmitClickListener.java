/*
 * Routes clicks to LoginActivity.onLoginClick on the activity given to create.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class LoginSubmitClickListener implements View.OnClickListener {

  private final LoginActivity activity;

  private LoginSubmitClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LoginActivity activity) {
    return new LoginSubmitClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // Every click is forwarded; nothing here blocks repeated taps.
    activity.onLoginClick(view);
  }
}
