package com.baidu.mapapi.search.poi;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Baidu map SDK's PoiSearch (a network service, not served): a city search is
 * answered by Android's Geocoder (place name lookup) on a worker thread, and the PoiResult is
 * handed to the listener on the main thread.
 */
public class PoiSearch {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Starts the search; false when there is no keyword or no context to search with. */
    public boolean searchInCity(PoiCitySearchOption option) {
        final Context context = SDKInitializer.getContext();
        if (context == null || option == null || TextUtils.isEmpty(option.keyword)) {
            return false;
        }
        // Unlike Baidu's searchInCity, which keeps results inside the named city, this stub only
        // puts the city in front of the keyword as free text. City "Hangzhou" and keyword
        // "library" become the query "Hangzhou library", so places elsewhere can still come back.
        final String query = TextUtils.isEmpty(option.city) ? option.keyword : option.city + " " + option.keyword;
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                final PoiResult result = new PoiResult();
                try {
                    if (!Geocoder.isPresent()) {
                        result.error = SearchResult.ERRORNO.NETWORK_ERROR;
                    } else {
                        List<Address> found = new Geocoder(context).getFromLocationName(query, 10);
                        if (found != null) {
                            for (Address a : found) {
                                if (!a.hasLatitude() || !a.hasLongitude()) continue;
                                PoiInfo poi = new PoiInfo();
                                poi.name = a.getFeatureName();
                                poi.address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : poi.name;
                                poi.location = new LatLng(a.getLatitude(), a.getLongitude());
                                result.getAllPoi().add(poi);
                            }
                        }
                        result.error = result.getAllPoi().isEmpty()
                                ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
                    }
                } catch (IOException | IllegalArgumentException e) {
                    result.error = SearchResult.ERRORNO.NETWORK_ERROR;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGetPoiResult(result);
                        }
                    }
                });
            }
        });
        return true;
    }
}
