/*
 * Click listener that opens the agent detail for one CircleUser through CircleUserInfoHeader, with
 * the user fixed when create is called.
 */
package com.meltedex.seller.ui.widget;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.CircleUser;

final class CircleUserAgentClickListener implements View.OnClickListener {
  private final CircleUserInfoHeader header;
  private final CircleUser user;
  private CircleUserAgentClickListener(CircleUserInfoHeader header, CircleUser user) {
    super();
    this.header = header;
    this.user = user;
  }

  public static View.OnClickListener create(CircleUserInfoHeader header, CircleUser user) {
    return new CircleUserAgentClickListener(header, user);
  }

  @Override
  public void onClick(View view) {
    // The clicked view goes along with the stored user, so the user does not depend on which view
    // fired.
    this.header.openAgentDetail(user, view);
  }

}
