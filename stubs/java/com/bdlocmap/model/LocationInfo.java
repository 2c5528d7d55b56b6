package com.bdlocmap.model;

/**
 * Stand-in for the app's private location module (not published): a position (text degrees,
 * both as lat/lng and latitude/longitude) with its address, and a destination (dst*) for the
 * map screens; unknown address parts are "".
 */
public class LocationInfo {
    public String lat;
    public String lng;
    public String latitude;
    public String longitude;
    public String address;
    public String province;
    public String city;
    public String cityCode;
    public String dstName;
    public String dstLat;
    public String dstLng;
}
