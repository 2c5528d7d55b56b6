/*
 * Turns Rx events into TabStoreFragment.onRxEvent calls; each event is cast to Integer, so
 * non-Integer events throw ClassCastException.
 */
package com.meltedex.seller.ui.fragment;

import rx.functions.Action1;

final class TabStoreCallback implements Action1 {
  private final TabStoreFragment fragment;

  private TabStoreCallback(TabStoreFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(TabStoreFragment fragment) {
    return new TabStoreCallback(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onRxEvent((Integer)o);
  }
}
