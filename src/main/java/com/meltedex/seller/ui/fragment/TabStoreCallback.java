package com.meltedex.seller.ui.fragment;

import d.c.b_2;

final class TabStoreCallback implements b_2 {
  private final TabStoreFragment fragment;

  private TabStoreCallback(TabStoreFragment fragment) {
    this.fragment = fragment;
  }

  public static b_2 create(TabStoreFragment fragment) {
    return new TabStoreCallback(fragment);
  }

  @Override
  public void call(Object o) {
    // Each event is cast to Integer, so any other payload throws ClassCastException here.
    fragment.onRxEvent((Integer)o);
  }
}
