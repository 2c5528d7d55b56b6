/*
 * Keeps a text and a BDReverseAddress from creation and hands both, with the clicked view, to
 * LocationActivity.useAddress. It differs from AddressSelectClickListener only in which activity
 * method it calls.
 */
package com.meltedex.seller.ui.activity.locationactivity;

import com.meltedex.seller.ui.mvp.model.BDReverseAddress;

final class ReverseAddressClickListener implements android.view.View.OnClickListener {
  private final LocationActivity activity;

  private final String text;

  private final BDReverseAddress address;

  private ReverseAddressClickListener(LocationActivity activity, String text,
      BDReverseAddress address) {
    this.activity = activity;
    this.text = text;
    this.address = address;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.useAddress(text, address, view);
  }

  /**
   * Static factory; the final fields fix both values for the listener's lifetime.
   */
  public static android.view.View.OnClickListener create(LocationActivity activity, String text,
      BDReverseAddress address) {
    return new ReverseAddressClickListener(activity, text, address);
  }
}
