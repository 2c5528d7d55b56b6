/*
 * Click listener that forwards each tap, with the tapped view, to decrease on the
 * RaiseOrderNumView it was created for; create is the only way to build one.
 */
package com.meltedex.seller.ui.widget;

import android.view.View;

final class RaiseOrderNumMinusClickListener implements View.OnClickListener {
  private final RaiseOrderNumView owner;

  private RaiseOrderNumMinusClickListener(RaiseOrderNumView raiseOrderNumView) {
    this.owner = raiseOrderNumView;
  }

  public static View.OnClickListener create(RaiseOrderNumView raiseOrderNumView) {
    return new RaiseOrderNumMinusClickListener(raiseOrderNumView);
  }

  @Override public void onClick(View view) {
    owner.decrease(view);
  }
}
