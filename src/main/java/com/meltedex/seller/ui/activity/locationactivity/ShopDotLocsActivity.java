/*
 * Shows shops on a Baidu map and opens a shop's info window when its marker is tapped. On start it
 * asks for fine location permission; once granted, LocationListener takes one fix, moves the
 * camera there and stops locating. Each finished map move clears the map and requests shops around
 * the new center. The reply reaches onSuccess, which adds one marker per shop and stores the shop
 * in the marker's extra Bundle under "store", where showShopInfo reads it back on a tap.
 * firstLocate makes only the first successful load open a window without a tap.
 */
package com.meltedex.seller.ui.activity.locationactivity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.bdlocmap.listener.BaseLocationListener;
import com.bdlocmap.model.SimpleLocation;
import com.bdlocmap.util.LocMapUtils;
import com.welralia.API;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.PositionShop;
import com.meltedex.seller.ui.mvp.model.req.ReqStoreList;
import com.meltedex.seller.ui.mvp.presenter.StoreListPresenter;
import com.meltedex.seller.ui.widget.MapInfoWindowView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.callback.Callbacks;
import com.torverio.utils.BUN;
import com.torverio.utils.permission.OnGrantCallBack;
import com.torverio.utils.permission.PermissionUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopDotLocsActivity extends BaseActivity implements Callbacks.RequestCallback {

    @BindView(R.id.map_view)MapView mMapView;
    @BindView(R.id.title_bar) TitleBarTwo _TitleBarTwo;
    @BindView(R.id.location_iv) ImageView _LocationIv;
    private BaiduMap baiduMap;
    /**
     * Stays true until the first status-1 reply is handled. It is then cleared even if that reply
     * has no shops, so later reloads never open a window on their own.
     */
    private boolean firstLocate = true;

    @Override protected int provideContentViewId() {
        return R.layout.activity_shop_dotlocs;
    }

    @Override public void initListeners() {
        // Created here so the locate button always has a listener. startLocating replaces it with
        // a new instance, and onDestroy unregisters whichever one the field holds last.
        locationListener = new LocationListener();
        _LocationIv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                locate(v);
            }
        });
    }

    @Override protected void initThings(Bundle savedInstanceState) {
        _TitleBarTwo.setView(this);
        baiduMap = mMapView.getMap();
        // Locating starts only after the fine location permission is granted; without a grant,
        // nothing here starts it.
        PermissionUtils.checkPer(this, new OnGrantCallBack() {
            @Override public void onGranted() {
                startLocating();
            }
        },Manifest.permission.ACCESS_FINE_LOCATION);

        // Map listeners are set whatever the permission outcome, so panning the map loads shops
        // even without a location fix.
        setupMapListeners();
    }

    private void locate(View button) {
        // Starts a location request with the current listener. Because onLocated stops location
        // after one fix, each tap re-centers the map once.
        LocMapUtils.startLocation(getContext(), locationListener);
    }

    private void requestShops(String lat, String lng) {
        ReqStoreList req = new ReqStoreList();
        req.lat = lat;
        req.lng = lng;
        // This activity is passed as the RequestCallback, so the reply comes back to onSuccess or
        // onFail. Only the two coordinate strings are sent, not the ReqStoreList itself.
        API.getShopPosition(getContext(), this, "getStoreWhitStore", req.lat, req.lng);
    }

    private LocationListener locationListener;

    /**
     * A one-shot locator: it moves the camera to the fix, then stops location so later fixes do
     * not keep re-centering the map.
     */
    private class LocationListener extends BaseLocationListener {
        @Override public void onLocated(SimpleLocation simpleLocation) {
            LocMapUtils.moveTo(baiduMap, simpleLocation.latitude, simpleLocation.longitude, 15);
            LocMapUtils.stopLocation();
        }
    }

    /**
     * Reads the PositionShop that onSuccess stored under "store". A marker without an extra
     * Bundle, or without that entry, gets no window. The method returns false in every case.
     */
    private boolean showShopInfo(Marker marker) {
        Bundle extra = marker.getExtraInfo();
        if (extra != null){
            PositionShop shop = extra.getParcelable("store");
            if (shop != null){
                MapInfoWindowView window = new MapInfoWindowView(getContext());
                window.showShop(shop,baiduMap);
                LocMapUtils.showInfoWindow(baiduMap, window, marker.getPosition().latitude, marker.getPosition().longitude);
            }
        }
        return false;
    }

    private void setupMapListeners() {
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override public boolean onMarkerClick(Marker marker) {
                return showShopInfo(marker);
            }
        });

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Reload the shops around the new map center
            @Override public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Clearing first removes all overlays, including the previous batch of markers,
                // before shops for the new center are added.
                baiduMap.clear();
                requestShops(String.valueOf(mapStatus.target.latitude),
                             String.valueOf(mapStatus.target.longitude));
            }
        });
    }

    /**
     * Failures show nothing and leave the map as the last clear left it.
     */
    @Override public void onFail(Exception e) {

    }

    @Override public void onSuccess(String response, String tag) {
        // An empty or null response is dropped silently. Example: {"status":1,"datas":[A,B]} adds
        // two markers and, on the first load, opens A's window.
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject root = new JSONObject(response);
                // optInt yields 0 for a missing status, so such a reply takes the toast branch.
                int status = root.optInt("status");
                String datas = root.optString("datas");
                String info = root.optString("info");
                if (status == 1) {
                    // datas is mapped to a PositionShop list by Gson. The null checks below guard
                    // against a null result.
                    ArrayList<PositionShop> shops = new Gson()
                            .fromJson(datas, new TypeToken<ArrayList<PositionShop>>() {}.getType());
                    if (shops != null) {
                        for (PositionShop positionShop : shops) {
                            // Each marker's Bundle holds the shop under "store", the key
                            // showShopInfo reads back.
                            LocMapUtils.addMarker(baiduMap,
                                         new BUN().putP("store", positionShop).ok(),
                                         positionShop.lat,
                                         positionShop.lng);
                        }
                    }
                    // Only on the first load: open the info window of the first shop
                    if (firstLocate){
                        // shop.lat and shop.lng must parse as doubles here; a
                        // NumberFormatException is not caught by the JSONException handler.
                        if (shops != null && shops.size() > 0){
                            PositionShop shop = shops.get(0);
                            MapInfoWindowView window = new MapInfoWindowView(getContext());
                            window.showShop(shop,baiduMap);
                            LocMapUtils.showInfoWindow(baiduMap, window,
                                                              Double.parseDouble(shop.lat),
                                                              Double.parseDouble(shop.lng));
                        }
                        firstLocate = false;
                    }

                } else {
                    // Any status other than 1 shows the server's info text.
                    toast(info);
                }
            } catch (JSONException e) {
                // A response that is not a JSON object shows a fixed toast and is otherwise
                // ignored.
                toast("解析数据失败，请稍候重试");
                e.printStackTrace();
            }
        }
    }

    @Override public BasePresenter createPresenter() {
        // Delegates to newPresenter, which is public and non-final, so each call yields a new
        // StoreListPresenter.
        return newPresenter();
    }

    public StoreListPresenter newPresenter() {
        return new StoreListPresenter();
    }

    @Override protected void onDestroy() {
        // Teardown runs before super.onDestroy. Only the listener the field holds at this point is
        // unregistered.
        LocMapUtils.unregisterListener(locationListener);
        LocMapUtils.destroyMap(baiduMap, mMapView);
        super.onDestroy();

    }

    @Override protected void onPause() {
        super.onPause();
        // The MapView follows the activity lifecycle: pause and resume are forwarded after the
        // superclass call.
        mMapView.onPause();
    }

    @Override protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    final void startLocating() {
        // Invoked from the grant callback. It replaces the listener made in initListeners, so the
        // locate button then uses this new instance too.
        locationListener = new LocationListener();
        LocMapUtils.startLocation(getContext(), locationListener);
    }
}
