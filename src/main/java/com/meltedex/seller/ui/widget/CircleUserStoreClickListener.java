package com.meltedex.seller.ui.widget;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.CircleUser;

/**
 * Works like the agent listener but opens the store detail; the user is fixed when create is
 * called.
 */
final class CircleUserStoreClickListener implements View.OnClickListener {
  private final CircleUserInfoHeader header;
  private final CircleUser user;
  private CircleUserStoreClickListener(CircleUserInfoHeader header, CircleUser user) {
    super();
    this.header = header;
    this.user = user;
  }

  public static View.OnClickListener create(CircleUserInfoHeader header, CircleUser user) {
    return new CircleUserStoreClickListener(header, user);
  }

  @Override
  public void onClick(View view) {
    this.header.openStoreDetail(user, view);
  }

}
