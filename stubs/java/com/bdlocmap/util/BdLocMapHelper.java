package com.bdlocmap.util;

import android.content.Context;
import android.os.Bundle;

import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;

/**
 * Stand-in for the app's private location/map module (not published): the helpers the address
 * picker uses, over MapUtils and the Baidu SDK stand-ins.
 */
public class BdLocMapHelper {

    public static void startLocation(Context context, BDLocationListener listener) {
        MapUtils.startLocation(context, listener);
    }

    public static void stopLocation(BDLocationListener listener) {
        MapUtils.stopLocation(listener);
    }

    /** Centres the map at street zoom on the point given as text degrees. */
    public static void locate(BaiduMap map, String lat, String lng) {
        LatLng point = MapUtils.parse(lat, lng);
        if (point != null) {
            map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, MapUtils.DEFAULT_ZOOM));
        }
    }

    public static Marker addMarker(BaiduMap map, Bundle extra, String lat, String lng) {
        return MapUtils.addMarker(map, extra, lat, lng);
    }

    /** Searches keyword in city; the result goes to the search's listener. */
    public static boolean searchInCity(PoiSearch search, String city, String keyword) {
        return search.searchInCity(new PoiCitySearchOption().city(city).keyword(keyword));
    }

    public static void destroyMap(BaiduMap map, MapView mapView) {
        MapUtils.destroyMap(map, mapView);
    }
}
