package com.meltedex.seller.ui.widget;

import android.view.View;

/**
 * Click handler that forwards every click to decrease on the owning RaiseOrderNumView, along with
 * the clicked view.
 */
final class RaiseOrderNumSecondClickListener implements View.OnClickListener {
  private final RaiseOrderNumView owner;

  private RaiseOrderNumSecondClickListener(RaiseOrderNumView raiseOrderNumView) {
    this.owner = raiseOrderNumView;
  }

  public static View.OnClickListener create(RaiseOrderNumView raiseOrderNumView) {
    return new RaiseOrderNumSecondClickListener(raiseOrderNumView);
  }

  @Override public void onClick(View view) {
    owner.decrease(view);
  }
}
