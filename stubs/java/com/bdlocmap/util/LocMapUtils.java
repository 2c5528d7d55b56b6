package com.bdlocmap.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;

/**
 * Stand-in for the app's private location/map module (not published): the same helpers as
 * MapUtils under the names some screens use.
 */
public class LocMapUtils {

    public static void startLocation(Context context, BDLocationListener listener) {
        MapUtils.startLocation(context, listener);
    }

    public static void stopLocation() {
        MapUtils.stopLocation();
    }

    public static void unregisterListener(BDLocationListener listener) {
        MapUtils.unregisterLocation(listener);
    }

    public static void moveTo(BaiduMap map, double lat, double lng, int zoom) {
        MapUtils.moveToLocation(map, lat, lng, zoom);
    }

    public static Marker addMarker(BaiduMap map, Bundle extra, String lat, String lng) {
        return MapUtils.addMarker(map, extra, lat, lng);
    }

    public static void showInfoWindow(BaiduMap map, View view, double lat, double lng) {
        MapUtils.showInfoWindow(map, view, lat, lng);
    }

    public static void destroyMap(BaiduMap map, MapView mapView) {
        MapUtils.destroyMap(map, mapView);
    }
}
