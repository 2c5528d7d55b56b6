/*
 * Click listener that keeps two strings fixed at creation and, on each tap, passes them in the
 * same order with the tapped view to openStoreList on its StoreCatItemItem. The private
 * constructor leaves create as the only way to build one, so swapping the arguments there swaps
 * them in every call.
 */
package com.meltedex.seller.ui.widget;

import android.view.View;

final class StoreCatItemTextClickListener implements View.OnClickListener {
  private final StoreCatItemItem item;
  private final String firstText;
  private final String secondText;

  private StoreCatItemTextClickListener(StoreCatItemItem item, String firstText,
      String secondText) {
    this.item = item;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public static View.OnClickListener create(StoreCatItemItem item, String firstText,
      String secondText) {
    return new StoreCatItemTextClickListener(item, firstText, secondText);
  }

  @Override public void onClick(View view) {
    item.openStoreList(firstText, secondText, view);
  }
}
