/*
 * Shows nearby stores on a Baidu map. initThings takes the map from the MapView, starts a location
 * permission check and installs the map listeners; a location fix moves the map to zoom level 15
 * and stops locating. Each time the user finishes moving the map, all overlays are cleared and
 * stores around the new centre are requested. Responses arrive in onSuccess as JSON, each store
 * becomes a marker carrying the store in its extra bundle, and tapping a marker opens an info
 * window for that store. locationCallback is shared by initListeners, initLocation, the location
 * icon click and onDestroy.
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
import com.bdlocmap.bean.LocationData;
import com.bdlocmap.listener.LocationListener;
import com.bdlocmap.util.MapUtils;
import com.welralia.API;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.PositionStore;
import com.meltedex.seller.ui.mvp.model.req.ReqStoreList;
import com.meltedex.seller.ui.mvp.presenter.StoreListPresenter;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.meltedex.seller.ui.widget.MapInfoWindowView;
import com.torverio.app.callback.Callbacks;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.BUN;
import com.torverio.utils.permission.PermissionUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DotLocsActivity extends BaseActivity implements Callbacks.RequestCallback
{
    @BindView(R.id.map_view)
    MapView mMapView;

    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBarTwo;

    @BindView(R.id.location_iv)
    ImageView _LocationIv;

    /**
     * Taken from mMapView in initThings, before setupMapListeners runs, because the listeners and
     * marker handlers all draw on it.
     */
    private BaiduMap map;

    /**
     * Stays true until the first successful response with a non-null store list; only that
     * response opens an info window automatically.
     */
    private boolean firstLoad = true;

    private LocationCallback locationCallback;

    final void requestLocation(View view)
    {
        MapUtils.startLocation(getContext(), locationCallback);
    }

    /**
     * Only the coordinates reach API.getStorePosition; the sort value set on the request is not
     * passed on. This activity is given as the callback, so results come back through onSuccess or
     * onFail.
     */
    private void loadStores(String lat, String lng)
    {
        String sort = "nearby";
        ReqStoreList req = new ReqStoreList();
        req.sort = sort;

        req.lat = lat;
        req.lng = lng;

        API.getStorePosition(getContext(), this, "getStoreWhitStore", req.lat, req.lng);
    }

    final boolean onMarkerClick(Marker marker)
    {
        Bundle extraInfo = marker.getExtraInfo();
        // A marker with no extra bundle, or with no store entry in it, opens no window.
        if (extraInfo != null)
        {
            PositionStore store = extraInfo.getParcelable("store");
            if (store != null)
            {
                MapInfoWindowView mapInfoWindowView = new MapInfoWindowView(getContext());
                mapInfoWindowView.showStore(store, map);
                MapUtils.showInfoWindow(map, mapInfoWindowView, marker.getPosition().latitude, marker.getPosition().longitude);
            }
        }
        // Returns false whether or not a window was shown.
        return false;
    }


    private void setupMapListeners()
    {
        map.setOnMarkerClickListener(DotLocsMarkerClickListener.create(this));
        map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener()
        {
            @Override
            public void onMapStatusChangeStart(MapStatus status)
            {

            }

            @Override
            public void onMapStatusChange(MapStatus status)
            {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status)
            {
                // Clearing first removes the previous area's markers, so markers do not pile up as
                // the user pans.
                map.clear();
                loadStores(String.valueOf(status.target.latitude), String.valueOf(status.target.longitude));
            }
        });
    }

    final void initLocation()
    {
        this.locationCallback = new LocationCallback();
        MapUtils.startLocation(getContext(), locationCallback);
    }

    public StoreListPresenter newPresenter()
    {
        return new StoreListPresenter();
    }

    @Override
    public BasePresenter createPresenter()
    {
        return newPresenter();
    }

    @Override
    public void initListeners()
    {
        // The callback is created here as well, so the icon click and onDestroy have one even if
        // initLocation never runs; initLocation replaces it with a new instance.
        this.locationCallback = new LocationCallback();
        this._LocationIv.setOnClickListener(DotLocsClickListener.create(this));
    }

    @Override
    protected void initThings(Bundle savedInstanceState)
    {
        this._TitleBarTwo.setView(this);
        this.map = mMapView.getMap();
        PermissionUtils.checkPer(this, DotLocsGrantCallback.create(this), Manifest.permission.ACCESS_FINE_LOCATION);
        this.setupMapListeners();
    }

    @Override
    protected void onDestroy()
    {
        // The callback is detached before the map is destroyed because its onLocation moves the
        // map.
        MapUtils.unregisterLocation(locationCallback);
        MapUtils.destroyMap(map, mMapView);
        super.onDestroy();
    }

    @Override
    public void onFail(Exception e)
    {

    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // The MapView is paused and resumed together with the activity.
        mMapView.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onSuccess(String response, String tag)
    {
        // A null or empty response is ignored without any message.
        if (!TextUtils.isEmpty(response))
        {
            try
            {
                JSONObject jsonObject = new JSONObject(response);
                int status = jsonObject.optInt("status");

                String datas = jsonObject.optString("datas");
                String info = jsonObject.optString("info");

                // Any status other than 1 shows the server's info text instead of markers; a
                // missing status reads as 0 through optInt and takes this branch.
                if (status != 1)
                {
                    toast(info);
                }
                else
                {
                    // 获取商户
                    ArrayList<PositionStore> stores = new Gson().fromJson(datas, new TypeToken<ArrayList<PositionStore>>()
                    {
                    }.getType());
                    if (stores != null)
                    {
                        for(PositionStore store : stores)
                        {
                            // lat and lng stay strings here. Only JSONException is caught, so a
                            // bad datas array or a non-numeric lat in parseDouble below is not
                            // handled.
                            MapUtils.addMarker(map, new BUN().putP("store", store).ok(), store.lat, store.lng);
                        }

                        // 首次加载时显示第一个商户的信息窗口
                        if(firstLoad)
                        {
                            // The size check keeps get(0) away from an empty list. firstLoad is
                            // still cleared in that case, so if the first list is empty, no later
                            // load opens a window automatically.
                            if (stores.size() > 0)
                            {
                                PositionStore store = stores.get(0);

                                MapInfoWindowView mapInfoWindowView = new MapInfoWindowView(getContext());
                                mapInfoWindowView.showStore(store, map);
                                MapUtils.showInfoWindow(map, mapInfoWindowView, Double.parseDouble(store.lat), Double.parseDouble(store.lng));
                            }
                            firstLoad = false;
                        }
                    }
                }
            }
            catch (JSONException e)
            {
                toast("解析数据失败，请稍候重试");
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int provideContentViewId()
    {
        return R.layout.activity_dotlocs;
    }

    private class LocationCallback extends LocationListener
    {

        @Override
        public void onLocation(LocationData mylocationData)
        {
            // Moves to the fix at zoom 15 and then stops locating, so only the first fix after a
            // start is applied.
            MapUtils.moveToLocation(map, mylocationData.latitude, mylocationData.longitude, 15);
            MapUtils.stopLocation();
        }
    }
}
