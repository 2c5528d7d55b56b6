/*
 * Click listener that holds one KeyValue entry and its AgentDetailAdapter. Each click passes the
 * entry and the clicked view to the adapter's dialPhone, so what a click does is decided there.
 * The private constructor leaves the static create factory as the way to get an instance.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.torverio.ui.cache.KeyValue;

final class AgentDetailClickListener implements View.OnClickListener {
  private final AgentDetailAdapter adapter;
  private final KeyValue item;

  private AgentDetailClickListener(AgentDetailAdapter adapter, KeyValue item) {
    this.adapter = adapter;
    this.item = item;
  }

  public static View.OnClickListener create(AgentDetailAdapter adapter, KeyValue item) {
    return new AgentDetailClickListener(adapter, item);
  }

  @Override
  public void onClick(View view) {
    // The same entry is sent on every click, because the field is final and set once at creation.
    this.adapter.dialPhone(this.item, view);
  }
}
