package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's Marker (not served): a point on the map. Nothing is drawn.
 */
public class Marker extends Overlay {
    LatLng position;

    public LatLng getPosition() {
        return position;
    }
}
