/*
 * Routes dialog item clicks to the static AddPicActivity.onKeepEditingClick, passing along the
 * clicked view and its BaseDialog.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

final class AddPicItemClickListener implements OnViewClickListener {

  /**
   * Holds no state, so one shared instance serves every caller.
   */
  private static final AddPicItemClickListener INSTANCE = new AddPicItemClickListener();

  private AddPicItemClickListener() {
  }

  public static OnViewClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onItemClick(View view, BaseDialog dialog) {
    AddPicActivity.onKeepEditingClick(view, dialog);
  }
}
