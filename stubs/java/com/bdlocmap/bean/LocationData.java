package com.bdlocmap.bean;

/**
 * Stand-in for the app's private location module (not published): a fix in degrees.
 */
public class LocationData {
    public double latitude;
    public double longitude;
}
