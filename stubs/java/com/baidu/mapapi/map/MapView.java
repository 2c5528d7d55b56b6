package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MapView (a renderer, not served): a plain FrameLayout that
 * owns a BaiduMap. It draws no map; it shows the map's info window view at its bottom centre,
 * a finger drag moves the map centre (reported through the map's status listener), and a tap on a
 * marker is reported to the map's marker listener.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map;
    private View infoWindowView;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** No zoom buttons are drawn, so there is nothing to show or hide. */
    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
        showInfoWindowView(null);
    }

    void showInfoWindowView(View view) {
        if (infoWindowView != null) {
            removeView(infoWindowView);
        }
        infoWindowView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                if (!dragging) {
                    dragging = true;
                    map.changeStatusStart();
                }
                lastX = event.getX();
                lastY = event.getY();
                MapStatus s = map.getMapStatus();
                // Web Mercator scale: 256 dp tiles, doubled per zoom level.
                double degPerDp = 360.0 / (256.0 * Math.pow(2, s.zoom));
                float density = getResources().getDisplayMetrics().density;
                double lng = s.target.longitude - dx / density * degPerDp;
                double lat = s.target.latitude + dy / density * degPerDp * Math.cos(Math.toRadians(s.target.latitude));
                lat = Math.max(-85, Math.min(85, lat));
                lng = ((lng + 540) % 360) - 180;
                map.moveStatusTo(new MapStatus(new LatLng(lat, lng), s.zoom));
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.changeStatusFinish();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    map.tapAt(event.getX(), event.getY(), getWidth(), getHeight(), getResources().getDisplayMetrics().density);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
