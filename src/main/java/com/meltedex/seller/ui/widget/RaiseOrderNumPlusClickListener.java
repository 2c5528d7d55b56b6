/*
 * Click listener that forwards each tap, with the tapped view, to increase on the
 * RaiseOrderNumView it was created for; create is the only way to build one.
 */
package com.meltedex.seller.ui.widget;

import android.view.View;

final class RaiseOrderNumPlusClickListener implements View.OnClickListener {
  private final RaiseOrderNumView owner;

  private RaiseOrderNumPlusClickListener(RaiseOrderNumView raiseOrderNumView) {
    this.owner = raiseOrderNumView;
  }

  public static View.OnClickListener create(RaiseOrderNumView raiseOrderNumView) {
    return new RaiseOrderNumPlusClickListener(raiseOrderNumView);
  }

  @Override public void onClick(View view) {
    owner.increase(view);
  }
}
