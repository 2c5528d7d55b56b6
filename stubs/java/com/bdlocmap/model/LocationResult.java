package com.bdlocmap.model;

/**
 * Stand-in for the app's private location module (not published): a fix (text degrees) with
 * its address; unknown parts are "".
 */
public class LocationResult {
    public String lat;
    public String lng;
    public String address;
    public String province;
    public String city;
    public String district;
}
