package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MapStatusUpdate (not served): a change of centre and/or zoom
 * (null / NaN parts stay as they are). Made by MapStatusUpdateFactory.
 */
public class MapStatusUpdate {
    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus status) {
        LatLng t = target != null ? target : status.target;
        float z = Float.isNaN(zoom) ? status.zoom : zoom;
        return new MapStatus(t, z);
    }
}
