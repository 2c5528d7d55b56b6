/*
 * Shows a Baidu map centred on the device position saved under the "location" preferences and
 * offers navigation to a destination given in the intent extras. initThings reads the saved
 * lat/lng and the destination fields into one LocationInfo, which initMap, moveTo and navigate all
 * use. LocationCallback later overwrites its lat/lng with a fresh fix. If the saved latitude is
 * the string "0", the map is not set up and a dialog offers only to close the screen.
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.bdlocmap.listener.LocationListener;
import com.bdlocmap.model.LocationData;
import com.bdlocmap.model.LocationInfo;
import com.bdlocmap.util.MapUtils;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.presenter.AddressPresenter2;
import com.meltedex.seller.ui.mvp.view.ErrorView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.SPUtil;
import com.torverio.widget.common.BaseDialog;
import com.torverio.widget.common.ConfirmDialog;

public class BaseMapActivity extends BaseActivity implements ErrorView {

    @BindView(R.id.title_bar) TitleBarTwo _TitleBar;

    private MapView mapView = null;
    private BaiduMap baiduMap;
    private SPUtil prefs;
    private LocationInfo locationInfo = new LocationInfo();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_base_map;
    }

    public AddressPresenter2 newPresenter() {
        return new AddressPresenter2();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // Tapping the right-hand title text first shows showWarningDialog; navigation starts only
        // from that dialog's confirm callback.
        _TitleBar.getTvRight().setOnClickListener(this::showWarningDialog);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        prefs = new SPUtil(getContext()).open("location");
        locationInfo.lat = prefs.getString("lat");
        locationInfo.lng = prefs.getString("lng");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            locationInfo.dstName = bundle.getString("dst_name");
            _TitleBar.setTitle(bundle.getString("title"));
            locationInfo.dstLat = bundle.getString("dst_lat");
            locationInfo.dstLng = bundle.getString("dst_lng");
        }
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        // A saved latitude of "0" is read as having no position; the dialog's button then calls
        // finishOnConfirm to close the screen.
        if (locationInfo.lat.equals("0")) {
            new ConfirmDialog(getContext(), "暂无位置信息", "确定", this::finishOnConfirm, true, true);
        } else {
            // The map is centred on the saved lat/lng. A fix arriving later only updates
            // locationInfo and does not move the map.
            MapUtils.requestLocation(getContext(), new LocationCallback());
            MapUtils.initMap(mapView, baiduMap, locationInfo);
            MapUtils.moveTo(baiduMap, locationInfo.lat, locationInfo.lng);
        }
    }

    final void showWarningDialog(View v) {
        new ConfirmDialog(getContext(), "该坐标系用户自行标注，本平台不保证其准确性，是否继续？", this::confirm, true);
    }

    final void finishOnConfirm(View v, BaseDialog dialog) {
        finishActivity();
    }

    final void confirm(View v, BaseDialog dialog) {
        // Uses the shared locationInfo, so the start point includes any newer position set by
        // LocationCallback.
        MapUtils.navigate(getContext(), locationInfo);
    }

    /**
     * onResume, onPause and onDestroy each pass the matching Activity lifecycle step on to the
     * MapView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    // Takes a single location fix, then stops listening.
    public class LocationCallback extends LocationListener {
        @Override
        public void onReceiveLocation(LocationData locData) {
            MapUtils.stopLocation(this);
            // Only the current position changes; the destination fields read from the intent stay
            // as they were.
            locationInfo.lat = locData.lat;
            locationInfo.lng = locData.lng;
        }
    }

}
