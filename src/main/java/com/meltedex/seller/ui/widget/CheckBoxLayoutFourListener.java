/*
 * Checked-change listener that passes every change, both the button and its new state, straight to
 * the layout's onInnerCheckedChanged.
 */
package com.meltedex.seller.ui.widget;

import android.widget.CompoundButton;

final class CheckBoxLayoutFourListener implements CompoundButton.OnCheckedChangeListener {
  private final CheckBoxLayoutFour layout;
  private CheckBoxLayoutFourListener(CheckBoxLayoutFour layoutmain) {
    super();
    this.layout = layoutmain;
  }

  /**
   * The constructor is private, so this is the only way to build one; each call returns a new
   * instance.
   */
  public static CompoundButton.OnCheckedChangeListener create(CheckBoxLayoutFour layout) {
    return new CheckBoxLayoutFourListener(layout);
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    this.layout.onInnerCheckedChanged(button, isChecked);
  }

}
