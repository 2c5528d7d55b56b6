/*
 * Click listener that forwards each click to MapInfoWindowView.hideInfoWindowOnClick together with
 * the BaiduMap fixed at create time.
 */
package com.meltedex.seller.ui.widget;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;

final class BaiduMapClickListener implements View.OnClickListener {
  private final BaiduMap map;
  private BaiduMapClickListener(BaiduMap map) {
    super();
    this.map = map;
  }

  /**
   * Each call builds a new listener; the constructor is private.
   */
  public static View.OnClickListener create(BaiduMap map) {
    return new BaiduMapClickListener(map);
  }

  @Override
  public void onClick(View view) {
    MapInfoWindowView.hideInfoWindowOnClick(this.map, view);
  }

}
