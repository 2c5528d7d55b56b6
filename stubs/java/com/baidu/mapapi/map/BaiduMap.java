package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap (a renderer SDK, not served): holds the overlays,
 * the map status (centre and zoom), the shown info window and the listeners, and draws nothing.
 * A status change (setMapStatus, or a drag on the MapView) is reported to the
 * OnMapStatusChangeListener on the main thread, start, change and finish, as a map would.
 */
public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(0, 0), 12f);
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        overlays.clear();
        hideInfoWindow();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void showInfoWindow(InfoWindow window) {
        mapView.showInfoWindowView(window.view);
    }

    public void hideInfoWindow() {
        mapView.showInfoWindowView(null);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        final MapStatus next = update.applyTo(status);
        handler.post(new Runnable() {
            @Override
            public void run() {
                changeStatusStart();
                status = next;
                changeStatus();
                changeStatusFinish();
            }
        });
    }

    void changeStatusStart() {
        if (statusChangeListener != null) statusChangeListener.onMapStatusChangeStart(status);
    }

    void moveStatusTo(MapStatus next) {
        status = next;
        changeStatus();
    }

    void changeStatus() {
        if (statusChangeListener != null) statusChangeListener.onMapStatusChange(status);
    }

    void changeStatusFinish() {
        if (statusChangeListener != null) statusChangeListener.onMapStatusChangeFinish(status);
    }

    /**
     * A tap at (x, y) px of a map view of width x height px: the marker nearest to the tap, within
     * 24 dp of where the map puts it (the same scale as a drag), goes to the marker listener.
     */
    void tapAt(float x, float y, int width, int height, float density) {
        double degPerDp = 360.0 / (256.0 * Math.pow(2, status.zoom));
        double latScale = Math.cos(Math.toRadians(status.target.latitude));
        Marker hit = null;
        double nearest = 24 * density;
        for (Overlay overlay : overlays) {
            if (!(overlay instanceof Marker) || ((Marker) overlay).position == null) continue;
            LatLng p = ((Marker) overlay).position;
            double px = width / 2.0 + (p.longitude - status.target.longitude) / degPerDp * density;
            double py = height / 2.0 - (p.latitude - status.target.latitude) / (degPerDp * latScale) * density;
            double d = Math.hypot(px - x, py - y);
            if (d <= nearest) {
                nearest = d;
                hit = (Marker) overlay;
            }
        }
        if (hit != null && markerClickListener != null) {
            markerClickListener.onMarkerClick(hit);
        }
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        overlays.clear();
    }
}
