package com.bdlocmap.model;

/**
 * Stand-in for the app's private location module (not published): a fix in degrees.
 */
public class SimpleLocation {
    public double latitude;
    public double longitude;
}
