package com.bdlocmap.model;

/**
 * Stand-in for the app's private location module (not published): a fix as text degrees.
 */
public class LocationData {
    public String lat;
    public String lng;
}
