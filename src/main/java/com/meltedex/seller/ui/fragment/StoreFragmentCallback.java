package com.meltedex.seller.ui.fragment;

import d.c.b_2;

final class StoreFragmentCallback implements b_2 {
  private final StoreFragment fragment;

  private StoreFragmentCallback(StoreFragment fragment) {
    this.fragment = fragment;
  }

  public static b_2 create(StoreFragment fragment) {
    return new StoreFragmentCallback(fragment);
  }

  @Override
  public void call(Object o) {
      // Each event is cast to Integer, so any other payload throws ClassCastException here.
      fragment.onRxBusEvent((Integer)o);
  }
}
