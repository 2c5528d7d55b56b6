package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Baidu map SDK's GeoCoder (a network service, not served): a reverse geocode is
 * answered by Android's Geocoder on a worker thread (the places it finds at the point), and the
 * ReverseGeoCodeResult is handed to the listener on the main thread.
 */
public class GeoCoder {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Starts the look-up; false when there is no point or no context to look with. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final Context context = SDKInitializer.getContext();
        if (context == null || option == null || option.location == null) {
            return false;
        }
        final LatLng point = option.location;
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                try {
                    // In this stub, when Geocoder.isPresent() is false, found stays null, the list
                    // stays empty and every look-up reports RESULT_NOT_FOUND; the Baidu SDK asks
                    // its own online service and does not depend on the device's Geocoder.
                    List<Address> found = Geocoder.isPresent()
                            ? new Geocoder(context).getFromLocation(point.latitude, point.longitude, 10) : null;
                    if (found != null) {
                        for (Address a : found) {
                            PoiInfo poi = new PoiInfo();
                            poi.name = a.getFeatureName();
                            poi.address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : poi.name;
                            poi.location = a.hasLatitude() && a.hasLongitude() ? new LatLng(a.getLatitude(), a.getLongitude()) : point;
                            result.getPoiList().add(poi);
                        }
                    }
                    result.error = result.getPoiList().isEmpty()
                            ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
                } catch (IOException | IllegalArgumentException e) {
                    result.error = SearchResult.ERRORNO.NETWORK_ERROR;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGetReverseGeoCodeResult(result);
                        }
                    }
                });
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
