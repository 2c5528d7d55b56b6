/*
 * Passes keyboard editor actions to LoginActivity.onEditorAction with the same view, action id and
 * KeyEvent.
 */
package com.meltedex.seller.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class LoginEditorActionListener implements TextView.OnEditorActionListener {

  private final LoginActivity activity;

  private LoginEditorActionListener(LoginActivity activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(LoginActivity activity) {
    return new LoginEditorActionListener(activity);
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // The activity's boolean goes back to the framework unchanged; true tells TextView the action
    // was handled.
    return activity.onEditorAction(view, actionId, event);
  }
}
