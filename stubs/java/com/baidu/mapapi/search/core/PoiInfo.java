package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's PoiInfo (not served): a found place.
 */
public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}
