/*
 * Routes each click to LoginActivity.closeSelf on the activity given to create.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class LoginCloseClickListener implements View.OnClickListener {

  private final LoginActivity activity;

  private LoginCloseClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this is the only way to get an instance.
   */
  public static View.OnClickListener create(LoginActivity activity) {
    return new LoginCloseClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.closeSelf(view);
  }
}
