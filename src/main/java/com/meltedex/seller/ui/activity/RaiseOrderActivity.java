/*
 * Collects the order details for joining one raise: quantity, phone number and a region id, then
 * submits them through the presenter. The region comes from one of two paths. On start, area data
 * is loaded from local storage or fetched and stored, and the device location is matched to an
 * area id by province and city names. Alternatively, the user picks a region on
 * RaiseAreaSelectActivity. Whichever path writes areaId last decides what submitOrder sends, and a
 * successful submit returns through showMessage.
 */
package com.meltedex.seller.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.bdlocmap.listener.BaseLocationListener;
import com.bdlocmap.model.LocationResult;
import com.bdlocmap.util.LocationUtil;
import com.welralia.API;
import com.meltedex.seller.R;
import com.meltedex.seller.older.personcenter.product.AreaData;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.meltedex.seller.ui.mvp.presenter.RaisePresenter;
import com.meltedex.seller.ui.mvp.view.MessageView;
import com.meltedex.seller.ui.widget.RaiseOrderAddrView;
import com.meltedex.seller.ui.widget.RaiseOrderNumView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.utils.CityData;
import com.torverio.app.callback.Callbacks.RequestCallback;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.permission.OnPermissionCallBack;
import com.torverio.utils.permission.PermissionUtils;
import com.torverio.widget.TextField;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标题：提交订单
 */

public class RaiseOrderActivity extends BaseActivity implements MessageView, RequestCallback {

    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    @BindView(R.id.num_view)
    RaiseOrderNumView numView;
    @BindView(R.id.addr_view)
    RaiseOrderAddrView addrView;
    @BindView(R.id.btn_submmit)
    Button btnSubmmit;
    @BindView(R.id.edt_phone)
    TextField edtPhone;


    private ArrayList<AreaData> areas;
    private String areaId;
    /**
     * Set only after location permission is granted, so onDestroy must null-check it before
     * stopping.
     */
    private LocationListener locationListener;
    private String raiseId;


    public RaisePresenter newPresenter() {
        return new RaisePresenter();
    }

    @Override
    public void showMessage(String id) {
        // The id travels under the key id, the same key RaisePayActivity reads as its order id.
        UiSwitch.bundle(this, RaisePayActivity.class, new BUN()
        .putString("id", id).ok());
    }

    /**
     * 根据省市获取areaId
     */
    private String findAreaId(String province, String city){
        // Matches the province by exact name, then looks for the city among that province's
        // children; the first match wins. Example: province P with child city C returns C's area
        // id, while a name that matches nothing returns an empty string.
        for (AreaData areaData: areas){
            if (areaData.getArea_name().equals(province)){
                List<AreaData> cities = areaData.getChild();
                for (AreaData city1: cities){
                    if (city1.getArea_name().equals(city)){
                        return city1.getArea_id();
                    }
                }
            }
        }

        return "";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_raise_order;
    }

    @Override
    public void initListeners() {
        addrView.setOnClickListener(this::onSelectAreaClick);
        btnSubmmit.setOnClickListener(this::submitOrder);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        //动态权限申请
        PermissionUtils.checkPer(this, () -> loadAreas(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        UserInfo user = UserInfo.getLocalInfo();
        if(user != null){
            String mobile = user.getMember_mobile();
            if (!TextUtils.isEmpty(mobile)){
                edtPhone.setText(mobile);
            }
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // zid is put there by RaiseDetailActivity's apply action; without extras, raiseId
            // stays null.
            raiseId  = bundle.getString("zid");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2014 matches the request code used in onSelectAreaClick. The picked id replaces any area
        // id found from the location.
        if (RESULT_OK == resultCode
                && requestCode == 2014){
            Bundle bundle = data.getExtras();
            if (bundle != null){
                String addr = bundle.getString("str");
                areaId = bundle.getString("id");
                addrView.setAddress(addr, "");
            }
        }

    }

    final void submitOrder(View v){
        int num = numView.getNum();
        // areaId may still be unset here if neither location matching nor the area picker has
        // filled it.
        String phone = edtPhone.getText().toString().trim();
        ((RaisePresenter) presenter).submitRaise(raiseId, areaId, phone, num);
    }

    final void onSelectAreaClick(View v) {
        UiSwitch.bundleRes(this, RaiseAreaSelectActivity.class, new BUN()
        .putInt("whitch", 1).ok(), 2014);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onDestroy() {
        if (locationListener != null) {
            LocationUtil.stop(locationListener);
        }
        super.onDestroy();
    }

    /**
     * 获取地址信息
     */
    final void loadAreas() {
        areas = CityData.getAreaData(getContext());
        // This placeholder stays until a location result, a fetch failure or the user's pick
        // replaces it.
        addrView.setAddress("正在定位...", "");

        // A location is requested only when area data is present, which is why findAreaId can
        // iterate areas without a null check.
        if (areas != null && areas.size() > 0){
            requestLocation();
        }else {
            // The fetch result arrives in onSuccess or onFail, tagged getArea.
            API.getArea(getContext(), this, "getArea");
        }
    }

    @Override
    public void onSuccess(String json, String tag) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String data = jsonObject.optString("datas");
            // Stores the datas payload and the fetch time in two preference files, then reruns
            // loadAreas so that it reads the area data again.
            new SPUtil(getContext()).open("json_data").putString("area_new",data);
            new SPUtil(getContext()).open("file").putLong("saveArea_new",System.currentTimeMillis());
            loadAreas();
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed response ends the same way as a network failure, with the failure text
            // in the address view.
            onFail(e);
        }
    }

    @Override
    public void onFail(Exception e) {
        addrView.setAddress("定位失败", "");
    }

    private void requestLocation(){
        PermissionUtils.checkPer(this, new OnPermissionCallBack() {
            @Override
            public void onGranted() {
                locationListener = new LocationListener();
                LocationUtil.start(getContext(), locationListener);
            }

            @Override
            public void onDenyed() {

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    // 定位成功后停止定位，并按省市匹配areaId
    public class LocationListener extends BaseLocationListener {

        @Override
        public void onLocation(LocationResult data) {
            Log.d("MyLocationListener", data.province);
            // Location is stopped after the first fix, so only one result updates the address and
            // the area id.
            LocationUtil.stop(locationListener);
            addrView.setAddress(data.province, data.city);
            areaId = findAreaId(data.province, data.city);

        }
    }
}
