package com.meltedex.seller.ui.activity;

import com.torverio.app.callback.DataAcceptor;

final class MainDataAcceptListener implements DataAcceptor {

  private final MainActivity.MyLocationListener callback;

  private MainDataAcceptListener(MainActivity.MyLocationListener callback) {
    this.callback = callback;
  }

  public static DataAcceptor create(MainActivity.MyLocationListener callback) {
    return new MainDataAcceptListener(callback);
  }

  @Override
  public boolean onAcceptData(Object data, String key) {
    // The target is MainActivity.MyLocationListener. Its boolean from handleCityData is returned to
    // the DataAcceptor caller unchanged.
    return callback.handleCityData(data, key);
  }
}
