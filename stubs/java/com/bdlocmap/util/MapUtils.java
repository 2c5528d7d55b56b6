package com.bdlocmap.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bdlocmap.location.BdLocMapHelper;
import com.bdlocmap.model.LocationInfo;

/**
 * Stand-in for the app's private location/map module (not published): map and location helpers
 * over the Baidu SDK stand-ins. Location calls go to com.bdlocmap.location.BdLocMapHelper.
 */
public class MapUtils {
    private static final String TAG = "MapUtils";
    static final float DEFAULT_ZOOM = 15f;
    private static final int INFO_WINDOW_Y_OFFSET = -47;

    // ------------------------------------------------------------------ location

    public static void startLocation(Context context, BDLocationListener listener) {
        BdLocMapHelper.startLocation(context, listener);
    }

    public static void requestLocation(Context context, BDLocationListener listener) {
        BdLocMapHelper.startLocation(context, listener);
    }

    public static void stopLocation(BDLocationListener listener) {
        BdLocMapHelper.stopLocation(listener);
    }

    public static void unregisterLocation(BDLocationListener listener) {
        BdLocMapHelper.stopLocation(listener);
    }

    /** Stops taking fixes for everybody. */
    public static void stopLocation() {
        BdLocMapHelper.stopLocation();
    }

    // ------------------------------------------------------------------ map

    /** Marks the position and the destination of info on the map, at street zoom. */
    public static void initMap(MapView mapView, BaiduMap map, LocationInfo info) {
        addMarker(map, null, info.lat, info.lng);
        addMarker(map, null, info.dstLat, info.dstLng);
        LatLng dst = parse(info.dstLat, info.dstLng);
        if (dst != null) {
            map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(dst, DEFAULT_ZOOM));
        }
    }

    /** Centres the map on the point given as text degrees (ignored when not numbers). */
    public static void moveTo(BaiduMap map, String lat, String lng) {
        LatLng point = parse(lat, lng);
        if (point != null) {
            map.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
        }
    }

    public static void moveToLocation(BaiduMap map, double lat, double lng, int zoom) {
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom));
    }

    /** Adds a marker carrying extra at the point given as text degrees; null when not numbers. */
    public static Marker addMarker(BaiduMap map, Bundle extra, String lat, String lng) {
        LatLng point = parse(lat, lng);
        if (point == null) {
            return null;
        }
        return (Marker) map.addOverlay(new MarkerOptions().position(point).extraInfo(extra));
    }

    public static void showInfoWindow(BaiduMap map, View view, double lat, double lng) {
        map.showInfoWindow(new InfoWindow(view, new LatLng(lat, lng), INFO_WINDOW_Y_OFFSET));
    }

    public static void destroyMap(BaiduMap map, MapView mapView) {
        if (map != null) {
            map.clear();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /** Opens the destination of info in whatever map app the device has (a geo: intent). */
    public static void navigate(Context context, LocationInfo info) {
        LatLng dst = parse(info.dstLat, info.dstLng);
        if (dst == null) {
            return;
        }
        String label = info.dstName == null ? "" : "(" + Uri.encode(info.dstName) + ")";
        Uri uri = Uri.parse("geo:" + dst.latitude + "," + dst.longitude
                + "?q=" + dst.latitude + "," + dst.longitude + label);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no map app for " + uri);
        }
    }

    static LatLng parse(String lat, String lng) {
        if (lat == null || lng == null) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
