/*
 * create pairs a NewStoreAdapter with one of its VHolder objects. onClick sends that holder and
 * the clicked view to dispatchItemClick, which decides from the holder what the click refers to.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

/**
 * Hands the click to NewStoreAdapter.dispatchItemClick with the holder captured at creation, not a
 * position.
 */
final class NewStoreHolderClickListener implements View.OnClickListener {
  private final NewStoreAdapter adapter;
  private final NewStoreAdapter.VHolder holder;

  private NewStoreHolderClickListener(NewStoreAdapter adapter, NewStoreAdapter.VHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  public static View.OnClickListener create(NewStoreAdapter adapter,
      NewStoreAdapter.VHolder holder) {
    return new NewStoreHolderClickListener(adapter, holder);
  }

  @Override
  public void onClick(View view) {
    // The holder is final, so this listener always reports the same holder object, however often
    // it is clicked.
    this.adapter.dispatchItemClick(this.holder, view);
  }
}
