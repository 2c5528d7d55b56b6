/*
 * Lets the user pick a point on a Baidu map plus an address text, and returns them to the caller
 * with RESULT_OK as the extras "Ing", "Iat" and "DetailedAddress". onCreate binds the views and
 * then runs initMap, which centres on passed-in "lat"/"lng" values or, when both are absent,
 * starts device location. bindListeners must run after initMap because it uses the map, geocoder
 * and POI search created there. Panning the map, a POI search result and a chosen address each
 * overwrite the shared latitude and longitude strings, and the last write wins.
 */
package com.meltedex.seller.ui.activity.locationactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bdlocmap.util.BdLocMapHelper;
import com.welralia.API;
import com.google.gson.Gson;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.BDReverseAddress;
import com.torverio.app.callback.Callbacks;
import com.torverio.app.callback.OnViewClickListener;
import com.torverio.utils.Toasts;
import com.torverio.utils.permission.PermissionUtils;
import com.torverio.widget.common.BaseDialog;
import com.torverio.widget.common.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class LocationActivity extends AppCompatActivity implements
        OnGetGeoCoderResultListener, OnGetPoiSearchResultListener, Callbacks.RequestCallback {

    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.search_et)
    EditText _SearchEt;//搜索框
    @BindView(R.id.location_iv)
    ImageView _LocationIv;//定位图标
    @BindView(R.id.near_address_list)
    ListView _NearAddressList;//附近位置list列表
    @BindView(R.id.near_list_empty_ll)
    LinearLayout _NearListEmptyLl;//附近list空布局
    @BindView(R.id.near_address_ll)
    LinearLayout _NearAddressLl;//附近list父布局
    @BindView(R.id.divider_line)
    View _DividerLine;//分割线
    @BindView(R.id.search_address_list_view)
    ListView _SearchAddressListView;//搜索结果list
    @BindView(R.id.search_empty_tv)
    TextView _SearchEmptyTv;//搜索结果空布局
    @BindView(R.id.search_ll)
    LinearLayout _SearchLl;//搜索布局

    @BindView(R.id.img_back)
    ImageView _ImgBack;
    @BindView(R.id.tv_title)
    TextView _TvTitle;
    @BindView(R.id.tv_action)
    TextView _TvAction;
    @BindView(R.id.tv_cancel)
    TextView _TvCancel;
    @BindView(R.id.tv_loc)
    TextView _TvLoc;
    @BindView(R.id.img_use_loc)
    ImageView _ImgUseLoc;
    @BindView(R.id.edt_loc)
    EditText _EdtLoc;
    @BindView(R.id.img_right)
    ImageView _ImgRight;

    private Unbinder unbinder;

    /**
     * Replaced on each start of location and handed to stopLocation in onDestroy, so only the
     * latest listener is stopped there.
     */
    private LocationListener locationListener;

    /**
     * Created in initMap, with its results delivered to this activity's
     * OnGetGeoCoderResultListener methods.
     */
    private GeoCoder geoCoder = null;
    private BaiduMap baiduMap = null;
    private LocationListener defaultListener = new LocationListener();

    /**
     * Lets only the first fix after a start, or after reLocation sets it again, move the map.
     * Later fixes leave the user's panning alone.
     */
    private boolean autoLocate = true;

    private PoiSearch poiSearch = null;

    /**
     * Held as strings built from doubles, so 39.9 becomes "39.9". Both are null until extras, a
     * pan, a search or a pick sets them.
     */
    private String latitude;
    private String longitude;
    private String placeName;
    private String searchKeyword = "";
    Timer timer = new Timer();

    /**
     * Replaced wholesale by the POI list of each successful reverse geocode.
     */
    private List<PoiInfo> nearbyPois = new ArrayList<PoiInfo>();
     private List<PoiInfo> searchResults = new ArrayList<PoiInfo>();

    /**
     * Results arrive later in onGetPoiResult because bindListeners registers this activity as the
     * search listener. The text typed in _EdtLoc is the third argument.
     */
    final void searchPoi(View v) {
        BdLocMapHelper.searchInCity(poiSearch, searchKeyword, _EdtLoc.getText().toString());
    }

    /**
     * Copies the POI's address into _EdtLoc and its coordinates into the fields without moving the
     * map. For example, a longitude of 116.40 is stored as "116.4".
     */
    final void selectPoi(PoiInfo poiInfo, View v) {
        _EdtLoc.setText(poiInfo.address);
        longitude = poiInfo.location.longitude + "";
        latitude = poiInfo.location.latitude + "";
    }

    /**
     * The null check skips the update if this runs after unbind has nulled the views. Coordinates
     * come from the parsed response's result.location.
     */
    final void selectAddress(String address, BDReverseAddress t, View v) {
        if (_EdtLoc != null) {
            _EdtLoc.setText(address);
            longitude = t.result.location.lng + "";
            latitude = t.result.location.lat + "";
        }
    }

    final void confirmUseLocation(View v) {
        // Nothing is returned until the dialog's confirm callback runs. If no coordinate was ever
        // set, null strings are put into the bundle.
        new ConfirmDialog(v.getContext(), "确定使用当前红点所示坐标和您当前输入的地址吗？", new OnViewClickListener() {
            @Override
            public void onItemClick(View v, BaseDialog dialog) {
                Bundle bundle = new Bundle();
                bundle.putString("Ing", longitude);
                bundle.putString("Iat", latitude);
                // Trimmed so leading or trailing spaces the user typed are not returned.
                bundle.putString("DetailedAddress", _EdtLoc.getText().toString().trim());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                LocationActivity.this.setResult(RESULT_OK, intent);
                LocationActivity.this.finish();
            }
        }, true);
    }

    /**
     * Same copy as selectPoi, but wired to the _ImgUseLoc icon instead of the address text.
     */
    final void useSelectedPoi(PoiInfo poiInfo, View v) {
        _EdtLoc.setText(poiInfo.address);
        longitude = poiInfo.location.longitude + "";
        latitude = poiInfo.location.latitude + "";
    }

    final void useAddress(String address, BDReverseAddress t, View v) {
        if (_EdtLoc != null) {
            _EdtLoc.setText(address);
            longitude = t.result.location.lng + "";
            latitude = t.result.location.lat + "";
        }
    }

    /**
     * Runs as the action passed to the permission check in initMap and shows a locating toast
     * first.
     */
    final void startLocating() {
        Toasts.show(this, null, getString(R.string.locing));
        locationListener = new LocationListener();
        BdLocMapHelper.startLocation(this, locationListener);
    }

    /**
     * Cancel behaves like system back, so no setResult is made and the caller gets the default
     * cancelled result.
     */
    final void onBackClick(View v) {
        this.onBackPressed();
    }

    /**
     * No toast here because reLocation has already shown one.
     */
    final void startLocationUpdates() {
        locationListener = new LocationListener();
        BdLocMapHelper.startLocation(this, locationListener);
    }

    /**
     * Must run after ButterKnife.bind, since it reads mMapView, _EdtLoc and _TvLoc.
     */
    protected void initMap() {

        searchKeyword = "";

        Bundle extras = getIntent().getExtras();
        baiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        geoCoder = GeoCoder.newInstance();
        poiSearch = PoiSearch.newInstance();

        // An incoming "name" fills both the editable address and the displayed location text.
        if (extras != null) {
            latitude = extras.getString("lat");
            longitude = extras.getString("lng");
            placeName = extras.getString("name");
            _EdtLoc.setText(placeName);
            _TvLoc.setText(placeName);
        }

        // Device location is requested only when both coordinates are empty.
        if (TextUtils.isEmpty(latitude) && TextUtils.isEmpty(longitude)) {
            PermissionUtils.checkPer(LocationActivity.this, this::startLocating, android.Manifest.permission.ACCESS_FINE_LOCATION);

        } else {

            // With coordinates supplied, the search panel is hidden and the map is located at them
            // directly.
            _SearchLl.setVisibility(View.GONE);
            BdLocMapHelper.locate(baiduMap, latitude, longitude);
        }


    }

    public void bindListeners() {
        // The search objects are null-checked, but baiduMap is used without a check, so initMap
        // must already have run.
        if (poiSearch != null) {
            poiSearch.setOnGetPoiSearchResultListener(this);
        }

        if (geoCoder != null) {
            geoCoder.setOnGetGeoCodeResultListener(this);
        }

        _TvCancel.setOnClickListener(this::onBackClick);
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // When a pan or zoom settles, the map centre becomes the selected coordinate.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {


                latitude = String.valueOf(mapStatus.target.latitude);
                longitude = String.valueOf(mapStatus.target.longitude);
                _SearchLl.setVisibility(View.GONE);
                // Clearing first leaves the map with just the marker for the new centre.
                baiduMap.clear();
                BdLocMapHelper.addMarker(baiduMap, null, latitude, longitude);
                // 以地图中心点反查地址，结果在 onGetReverseGeoCodeResult 中处理
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
            }
        });
        _TvAction.setOnClickListener(this::confirmUseLocation);
        _EdtLoc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Emptying the field hides the search panel, while typing text does not show it.
                if (charSequence == null || charSequence.length() <= 0) {
                    _SearchLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        _ImgRight.setOnClickListener(this::searchPoi);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window calls must come before setContentView, or Android rejects the feature
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_service_location);
        unbinder = ButterKnife.bind(this);

        // This order matters: views are bound, then initMap creates the map objects that
        // bindListeners attaches to.
        initMap();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        // The SDK objects are released before the views are unbound. After unbinding, the
        // late-callback checks on mMapView and _EdtLoc see null.
        geoCoder.destroy();
        BdLocMapHelper.stopLocation(locationListener);
        BdLocMapHelper.destroyMap(baiduMap, mMapView);
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {

        // A null or not-found result changes nothing, and any error other than NO_ERROR is also
        // ignored.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {

        } else if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {

            List<PoiInfo> plist = poiResult.getAllPoi();
            if (plist != null && plist.size() > 0) {
                // Only the first hit is used. Its coordinates are stored and the map is located
                // there, but _EdtLoc is left unchanged.
                PoiInfo poiInfo = plist.get(0);
                latitude = String.valueOf(poiInfo.location.latitude);
                longitude = String.valueOf(poiInfo.location.longitude);
                BdLocMapHelper.locate(baiduMap, latitude, longitude);
            }

        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null result or any error shows a long toast and leaves the current address display as
        // it is.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {

            Toast.makeText(LocationActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
        } else if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> plist = reverseGeoCodeResult.getPoiList();

            // An empty POI list leaves the previous text, click handlers and nearbyPois in place.
            if (plist != null && plist.size() > 0) {

                for (PoiInfo p : plist) {
                    Log.d("onGetReverseGeo", p.address);
                }

                PoiInfo p = plist.get(0);
                _TvLoc.setText(p.address);
                // Each lambda captures this POI, so a tap uses the address from the latest geocode
                // result, not from a later one.
                _TvLoc.setOnClickListener(v -> selectPoi(p, v));
                _ImgUseLoc.setOnClickListener(v -> useSelectedPoi(p, v));
                nearbyPois.clear();
                nearbyPois.addAll(plist);
            }
        }
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onFail(Exception e) {

    }

    @Override
    public void onSuccess(String data, String reqCode) {

        Log.d("LocationActivity", data);

        // Null or empty data is skipped. Non-empty data is parsed into BDReverseAddress, and Gson
        // throws if it is not valid JSON. reqCode is not consulted.
        if (!TextUtils.isEmpty(data)) {
            BDReverseAddress t = new Gson().fromJson(data, BDReverseAddress.class);
            // sematic_description becomes the displayed address, and both click handlers reuse it
            // with the parsed coordinates.
            String address = t.result.sematic_description;
            _TvLoc.setText(address);
            _TvLoc.setOnClickListener(v -> selectAddress(address, t, v));
            _ImgUseLoc.setOnClickListener(v -> useAddress(address, t, v));
        }

    }

    /**
     * An inner class, so callbacks read and write the activity's map and autoLocate state.
     */
    public class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Returns early after onDestroy's unbind, when mMapView is null, as well as for a
            // missing fix.
            if (location == null || mMapView == null) {
                Log.d("MyLocationListenner", "fail");
                return;
            }
            if (autoLocate) {
                // Cleared before locating so later fixes from the same listener do not move the
                // map again.
                autoLocate = false;
                BdLocMapHelper.locate(baiduMap, location.getLatitude() + "", location.getLongitude() + "");
            }
        }
    }

    /**
     * Also wired through the generated binder's debounced listener on location_iv. Re-arming
     * autoLocate makes the next fix recentre the map.
     */
    @OnClick(R.id.location_iv)
    public void reLocation(View v) {

        Toast.makeText(this, getString(R.string.locing), Toast.LENGTH_SHORT).show();
        autoLocate = true;
        PermissionUtils.checkPer(LocationActivity.this, this::startLocationUpdates, android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

}
