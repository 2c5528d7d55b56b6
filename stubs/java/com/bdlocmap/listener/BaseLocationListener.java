package com.bdlocmap.listener;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bdlocmap.model.LocationData;
import com.bdlocmap.model.LocationInfo;
import com.bdlocmap.model.LocationResult;
import com.bdlocmap.model.SimpleLocation;

/**
 * Stand-in for the app's private location module (not published): the one base of its location
 * listeners (LocationListener and OnLocationListener extend it). Each fix is handed to every
 * typed callback below; a subclass overrides the one whose shape it wants.
 */
public abstract class BaseLocationListener implements BDLocationListener {

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        String latText = String.valueOf(lat);
        String lngText = String.valueOf(lng);
        Address a = location.getAddress();

        SimpleLocation simple = new SimpleLocation();
        simple.latitude = lat;
        simple.longitude = lng;
        onLocated(simple);

        LocationResult result = new LocationResult();
        result.lat = latText;
        result.lng = lngText;
        result.address = a.address;
        result.province = a.province;
        result.city = a.city;
        result.district = a.district;
        onLocation(result);

        LocationInfo info = new LocationInfo();
        info.lat = latText;
        info.lng = lngText;
        info.latitude = latText;
        info.longitude = lngText;
        info.address = a.address;
        info.province = a.province;
        info.city = a.city;
        info.cityCode = a.cityCode;
        onLocation(info);

        com.bdlocmap.bean.LocationData bean = new com.bdlocmap.bean.LocationData();
        bean.latitude = lat;
        bean.longitude = lng;
        onLocation(bean);

        LocationData data = new LocationData();
        data.lat = latText;
        data.lng = lngText;
        onReceiveLocation(data);
    }

    public void onLocated(SimpleLocation location) {
    }

    public void onLocation(LocationResult location) {
    }

    public void onLocation(LocationInfo location) {
    }

    public void onLocation(com.bdlocmap.bean.LocationData location) {
    }

    public void onReceiveLocation(LocationData location) {
    }
}
