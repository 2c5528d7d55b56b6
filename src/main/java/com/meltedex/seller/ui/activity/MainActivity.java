/*
 * Hosts the app's main screen, a MainMenu tab bar over a fragment container. initThings restores
 * the menu's fragments, selects the tab given by a "tab" extra, publishes the activity through the
 * static instance field and attaches a CrashLogUploader. In this class the city and location chain
 * starts only from onNewIntent with extras. That path asks for storage permission, then loads the
 * city and area tables off the UI thread. It then asks for location permission and starts
 * LocationHelper, whose fix is cached in the "location" preferences and uploaded, and the server's
 * city is saved before 3003 is posted on RxBus. Pressing back twice within 1500 ms exits the app.
 */
package com.meltedex.seller.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.bdlocmap.client.LocationHelper;
import com.bdlocmap.listener.BaseLocationListener;
import com.bdlocmap.model.LocationResult;
import com.meltedex.seller.MApp;
import com.meltedex.seller.R;
import com.meltedex.seller.older.personcenter.product.AreaData;
import com.meltedex.seller.ui.activity.sectionactivity.City2;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.IndexCityData;
import com.meltedex.seller.ui.mvp.presenter.account.CrashLogUploader;
import com.meltedex.seller.ui.mvp.presenter.account.UploadCityDataInter;
import com.meltedex.seller.ui.mvp.view.BaseLoadView;
import com.meltedex.seller.ui.widget.common.MainMenu;
import com.utils.CityData;
import com.torverio.app.callback.ResultCallbacks.ResultCallback;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.RxBus;
import com.torverio.utils.SPUtil;
import com.torverio.utils.Toasts;
import com.torverio.utils.permission.OnPermissionCallBack;
import com.torverio.utils.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements BaseLoadView, ResultCallback{
    private boolean pendingInit = true;
    private  MyLocationListener locationListener;
    /**
     * Tab chosen from the "tab" extra, 0 when the extra is absent; set in initThings and
     * applyTabFromBundle.
     */
    private int tabIndex=0;
    /**
     * Written by MyLocationListener.onLocation from each location fix.
     */
    private  String city;
    FrameLayout container;
    MainMenu mainMenu;
    /**
     * Static, so it points at the MainActivity whose initThings ran last. It is cleared when
     * that activity is destroyed.
     */
    public static MainActivity instance = null;
    /**
     * Created once in initThings, with this activity as its view, and registered through
     * addInteract.
     */
    private CrashLogUploader mainPresenter;
    /**
     * Created lazily on the first location fix, then reused for every later upload.
     */
    private UploadCityDataInter locationPresenter;
    /**
     * Delegates to MainMenu.clickTab, so mainMenu must already be found; call it only after
     * initThings.
     */
    public void selectTab(int index) {
        mainMenu.clickTab(index);
    }

    /**
     * Fragments are restored from savedInstanceState on both branches. Only an intent with extras
     * has its tab read (default 0) and selected, so a plain launch keeps whatever tab MainMenu
     * restored.
     */
    @Override protected void initThings(Bundle savedInstanceState) {
        mainMenu = (MainMenu) findViewById(R.id.main_menu);
        container = (FrameLayout) findViewById(R.id.container);
        setSwipeBackEnable(false);
        //判断是否为空
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mainMenu.restoreFragments(savedInstanceState);
            tabIndex = bundle.getInt("tab", 0);
            selectTab(tabIndex);
        } else {
            mainMenu.restoreFragments(savedInstanceState);
        }
        Log.d(TAG,"initthings");
        // Set after the menu is ready, so code that reaches the activity through instance can call
        // selectTab.
        instance = this;
        /**
         *新建一个需要初始化和数据对接的类
         */
        if (mainPresenter == null) {
            mainPresenter = new CrashLogUploader();
            mainPresenter.attachView(this);
            addInteract(mainPresenter);
        }
    }

    @Override protected int provideContentViewId() {
        return R.layout.activity_main_two;
    }

    /**
     * 监听返回-是否退出程序
     */

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key press goes through the double-press exit logic; the method returns false
        // for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }
        return false;
    }

    /**
     * 接收intent值
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("MainActivity","onNewIntent");
        // Only a non-null extras bundle switches the tab and starts the permission and location
        // chain; an intent without extras changes nothing here.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            applyTabFromBundle(bundle);
        }
    }

    @Override protected void onRestart() {
        super.onRestart();
        Log.d("MainActivity","onRestart");
    }

    @Override protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
    /**
     * Handles one location fix: caches the coordinates and a trimmed address in "location",
     * uploads the fix, then stops LocationHelper for this listener, so a later fix needs a new
     * requestLocation.
     */
    public class MyLocationListener extends BaseLocationListener {
        @Override
        public void onLocation(LocationResult myLocation){
            Log.d("MyLocationListener", myLocation.address);
            city = myLocation.city;
            SPUtil.open(MainActivity.this.getContext(), "location").putString("lat", myLocation.lat);
            SPUtil.open(MainActivity.this.getContext(), "location").putString("lng", myLocation.lng);
            //截取地址中“市”之后的部分
            String address = myLocation.address;
            // Only the text after the first 市 is kept, so "A市B区C路" becomes "B区C路"; an address
            // without 市 is stored whole.
            if (address.contains("市")) {
                address = address.substring(address.indexOf("市") + 1, address.length());
            }
            SPUtil.open(MainActivity.this.getApplicationContext(), "location").putString("address", address);
            //上传定位数据
            if (locationPresenter == null) {
                locationPresenter = new UploadCityDataInter();
                locationPresenter.attachView(MainActivity.this);
                MainActivity.this.addInteract(locationPresenter);
            }
            // The listener stops right after starting the upload, without waiting for the reply
            // that handleCityData receives.
            locationPresenter.uploadCityData(myLocation.province, myLocation.city, myLocation.district, myLocation.lat, myLocation.lng, this::handleCityData);
            LocationHelper.stop(this);
        }
        /**
         * Casts the reply to IndexCityData, saves its id and name through saveLocation, and toasts
         * not_exist_msg when not_exist is 1; it always returns false.
         */
        final boolean handleCityData(Object object,String wrong){
            IndexCityData data = (IndexCityData) object;
            saveLocation(data.city_id + "", data.city_name);
            if (data.not_exist == 1) {
                Toasts.toast(MainActivity.this.getContext(), data.not_exist_msg);//城市不存在时提示
            }
            return false;
        }
    }
     @Override public void initListeners() {
     }
    /**
     * Writes cityId, cityName and cityupdate (epoch millis) to the "location" store. The 3003 post
     * comes after these writes, so a subscriber reading the store sees the new values.
     */
    private void saveLocation(String cityId, String city) {
        Log.d("IndexFragment",cityId);
        SPUtil.open(getContext(), "location").putString("cityId", cityId);
        SPUtil.open(getContext(), "location").putString("cityName", city);
        SPUtil.open(getContext(), "location").putLong("cityupdate", System.currentTimeMillis());//记录城市更新时间
        Log.d("MainActivity","post");
        RxBus.getDefault().post(3003);
    }
    /**
     * The table reads run on a new thread; cityDataRecieve then posts back with runOnUiThread, so
     * requestLocation runs on the UI thread.
     */
    final void loadCityData() {
        new Thread(this::cityDataRecieve).start();
    }
    final void cityDataRecieve() {
        cityList = (ArrayList<City2>) CityData.getCityData(getContext()).get("cityes");
        areaList = CityData.getAreaData(getContext());
        runOnUiThread(this::onCityDataLoaded);
    }
    final void onCityDataLoaded() {
        requestLocation();
    }
    /**
     * Each grant creates a new MyLocationListener and starts LocationHelper with it; on denial
     * nothing runs, so no location is saved.
     */
    final void requestLocation() {
        //获得定位权限后开始定位
        PermissionUtils.checkPer(MainActivity.this, new OnPermissionCallBack() {
            @Override
            public void onGranted() {
                locationListener = new MyLocationListener();
                LocationHelper.start(MainActivity.this.getContext(), locationListener);
            }
            @Override
            public void onDenyed() {
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }
    /**
     * There is no main presenter; this activity's presenters are attached through addInteract
     * instead.
     */
    @Override public BasePresenter createPresenter() {
        return null;
    }
    /**
     * The BaseLoadView and ResultCallback callbacks below are empty; this activity reacts to none
     * of them.
     */
    @Override public void showLoading() {
    }
    @Override public void onPostError(Exception e, String errorMsg) {
    }
    @Override public void onLoginFinished() {
    }
    @Override public void showEmpty() {
    }
    @Override public void onPostSuccess(String data,String tag) {
    }

    private ArrayList<City2> cityList;
    private ArrayList<AreaData> areaList;
    /**
     * Static, so every MainActivity instance shares one double-press window; handleBackPress sets
     * it for 1500 ms.
     */
    private static Boolean exitPending = false;

    /**
     * Selects the tab (default 0) first, then asks for both storage permissions; loadCityData runs
     * only when they are granted.
     */
    private void applyTabFromBundle(Bundle bundle) {
        tabIndex = bundle.getInt("tab", 0);
        selectTab(tabIndex);
        //检查存储权限
        PermissionUtils.checkPer(MainActivity.this, new OnPermissionCallBack() {
            @Override
            public void onGranted() {
                loadCityData();
            }
            @Override
            public void onDenyed() {
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
    /**
     * 两次按返回键退出程序
     */
    private void handleBackPress() {
        // A first press sets exitPending and shows the hint, and a Timer thread clears the flag
        // after 1500 ms. A second press inside the window finishes this activity and calls
        // MApp.exitApp. For example, presses at 0 and 1200 ms exit, while at 0 and 1600 ms the
        // second press only shows the hint again.
        if (!exitPending) {
            exitPending = true;
            Toasts.show(getContext(), mainMenu, "再按一次退出程序");
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 1500);
        } else {
            finish();
            MApp.getInstance().exitApp();
        }
    }
}
