package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.NewStore;

/**
 * Hands clicks on one NewStore to NewStoreAdapter.openStoreDetail. It carries only the store
 * captured at creation.
 */
final class NewStoreClickListener implements View.OnClickListener {
  private final NewStoreAdapter adapter;
  private final NewStore store;

  private NewStoreClickListener(NewStoreAdapter adapter, NewStore store) {
    this.adapter = adapter;
    this.store = store;
  }

  public static View.OnClickListener create(NewStoreAdapter adapter, NewStore store) {
    return new NewStoreClickListener(adapter, store);
  }

  @Override
  public void onClick(View view) {
    this.adapter.openStoreDetail(this.store, view);
  }
}
