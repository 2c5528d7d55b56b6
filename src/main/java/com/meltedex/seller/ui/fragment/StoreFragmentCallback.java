/*
 * Adapts a StoreFragment to an Rx Action1: call casts each event to Integer and hands it to
 * onRxBusEvent, so events must be Integers.
 */
package com.meltedex.seller.ui.fragment;

import rx.functions.Action1;

final class StoreFragmentCallback implements Action1 {
  private final StoreFragment fragment;

  private StoreFragmentCallback(StoreFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(StoreFragment fragment) {
    return new StoreFragmentCallback(fragment);
  }

  @Override
  public void call(Object o) {
      fragment.onRxBusEvent((Integer)o);
  }
}
