/*
 * Adapts a ThemeAddPresenter to the DataAcceptor callback by forwarding each accepted data object
 * and its tag to that presenter's onListLoaded and returning its boolean result unchanged.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.torverio.app.callback.DataAcceptor;

final class AcceptCallback implements DataAcceptor {

  private final ThemeAddPresenter target;

  private AcceptCallback(ThemeAddPresenter target) {
    this.target = target;
  }

  public static DataAcceptor create(ThemeAddPresenter target) {
    return new AcceptCallback(target);
  }

  @Override public boolean onAcceptData(Object data, String tag) {
    return target.onListLoaded(data, tag);
  }
}
