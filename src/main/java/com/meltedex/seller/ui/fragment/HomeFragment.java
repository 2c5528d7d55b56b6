/*
 * Runs the seller app's home screen: on view setup it looks up the header and search bar, checks
 * the network, asks for location permission, checks login, checks for updates, loads ads and
 * category circles, and uploads crash logs 2000 ms later. Location, manual city choice and the
 * 10-second timeout all end in saveCity, which stores the city in the "location" preferences,
 * shows it in the search bar and posts 3003 on RxBus. Helper presenters are created lazily,
 * attached to this fragment and registered with addInteract. Server responses for areas and cities
 * are cached in preferences on worker threads and then reloaded, which can restart location.
 */
package com.meltedex.seller.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bdlocmap.client.LocationHelper;
import com.bdlocmap.listener.OnLocationListener;
import com.bdlocmap.model.LocationInfo;
import com.welralia.API;
import com.meltedex.seller.MApp;
import com.meltedex.seller.R;
import com.meltedex.seller.older.personcenter.product.AreaData;
import com.meltedex.seller.ui.activity.MainActivity;
import com.meltedex.seller.ui.activity.MineActivity;
import com.meltedex.seller.ui.activity.sectionactivity.City2;
import com.meltedex.seller.ui.activity.sectionactivity.CitySelectActivity;
import com.meltedex.seller.ui.base.BaseFragment;
import com.meltedex.seller.ui.mvp.model.Ad;
import com.meltedex.seller.ui.mvp.model.IndexCircle;
import com.meltedex.seller.ui.mvp.model.IndexCityData;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.meltedex.seller.ui.mvp.model.common.CrashLog;
import com.meltedex.seller.ui.mvp.model.req.ReqStoreList;
import com.meltedex.seller.ui.mvp.presenter.AdPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.CrashLogUploader;
import com.meltedex.seller.ui.mvp.presenter.account.UpdatePresenter;
import com.meltedex.seller.ui.mvp.presenter.account.UploadCityDataInter;
import com.meltedex.seller.ui.mvp.presenter.account.UserInfoPresenter;
import com.meltedex.seller.ui.mvp.view.IndexCircleView2;
import com.meltedex.seller.ui.mvp.view.PickerView;
import com.meltedex.seller.ui.mvp.view.UserInfoView;
import com.meltedex.seller.ui.widget.IndexSearchView;
import com.meltedex.seller.ui.widget.header.HeaderIndex;
import com.utils.CityData;
import com.torverio.app.callback.Callbacks;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.FileUtils;
import com.torverio.utils.NetUtils;
import com.torverio.utils.RxBus;
import com.torverio.utils.SPUtil;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.permission.OnPermissionCallBack;
import com.torverio.utils.permission.PermissionUtils;
import com.torverio.widget.common.BaseDialog;
import com.torverio.widget.common.ConfirmDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @class describe 首页
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IndexCircleView2
, PickerView, UserInfoView, Callbacks.RequestCallback
{
	private static HomeFragment instance = null;

	private boolean pendingRefresh = true;

	//下拉刷新布局
	private SwipeRefreshLayout refreshLayout;
	/**
	 * Created on first use in loadUserInfo and reused after that.
	 */
	private UserInfoPresenter userInfoPresenter;

	@Override public void showUserInfo(UserInfo userInfo)
	{

	}

	/**
	 * createPresenter returns this object, and loadAdsAndCircles casts presenter to AdPresenter,
	 * so the returned type must stay AdPresenter.
	 */
	public AdPresenter newPresenter()
	{
		return new AdPresenter();
	}

	@Override public int provideContentViewId()
	{
		return R.layout.fragment_index;
	}

	@Override protected void destroyButterKnife()
	{

	}

	@Override public BasePresenter createPresenter()
	{
		return newPresenter();
	}

	@Override protected void initButterKnife(View contentView)
	{

	}

	IndexSearchView searchView;
	HeaderIndex header;

	/**
	 * The header and search bar are looked up first because later steps write to them: showAds,
	 * showIndexCircles and saveCity.
	 */
	@Override protected void initViews(View contentView, Bundle savedInstanceState)
	{
		header = (HeaderIndex)contentView.findViewById(R.id.header);
		searchView = (IndexSearchView)contentView.findViewById(R.id.index_search_view);
		initRefreshLayout(contentView);
		checkNetwork();
		requestLocationPermission();
		checkLogin();
		checkUpdate();
		loadAdsAndCircles();
		// The Handler posts on the looper of the thread that runs initViews, so crash logs upload
		// two seconds after the startup requests are sent.
		new Handler().postDelayed(()->uploadCrashLogs(), 2000);
	}

	private void initRefreshLayout(View contentView)
	{
		refreshLayout = (SwipeRefreshLayout)contentView.findViewById(R.id.swipe_refresh);
		refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
		refreshLayout.setOnRefreshListener(this);
	}

	/**
	 * Pull-to-refresh reloads every ad slot and the circles, then restarts user-info polling. The
	 * presenter stops the spinner through setRefreshing.
	 */
	@Override public void onRefresh()
	{
		loadAdsAndCircles();
		loadUserInfo();
	}

	@Override public void onLoginFinished()
	{

	}

	@Override public void showEmpty()
	{

	}

	@Override public void showLoading()
	{

	}

	@Override public void initListeners()
	{
		searchView.getCityLay().setOnClickListener(v->onCityClick(v));
		searchView.getImg_profile().setOnClickListener(v->onProfileClick(v));
	}

	//头部分类导航回调
	@Override public void showIndexCircles(ArrayList<IndexCircle> data)
	{
		header.setCircles(data);
	}

	//头部广告回调
	@Override public void showAds(ArrayList<Ad> data, int position)
	{
		header.setAdsData(data, position);
	}

	//刷新状态
	@Override public void setRefreshing(boolean refresh)
	{
		refreshLayout.setRefreshing(refresh);
	}

	//选择城市按钮
	final void onCityClick(View v)
	{
		//通过城市选择返回定位
		UiSwitch.singleRes(this, CitySelectActivity.class, 3004);
	}

	//头像按钮
	final void onProfileClick(View v)
	{
		// Opens the profile screen sliding in from the top. The 0 exit animation leaves the home
		// screen still.
		getActivity().startActivity(new Intent(getActivity(), MineActivity.class));
		getActivity().overridePendingTransition(R.anim.slide_in_from_top, 0);
	}

	/**
	 * 加载各种广告
	 */
	private void loadAdsAndCircles()
	{
		((AdPresenter)presenter).loadAds(1);
		((AdPresenter)presenter).loadAds(5);
		((AdPresenter)presenter).loadAds(4);
		((AdPresenter)presenter).loadAds(2);
		((AdPresenter)presenter).loadAds(3);
		((AdPresenter)presenter).loadIndexCircles();
	}

	//登录检查
	private void checkLogin()
	{
		// A non-empty stored password under "login" counts as logged in and loads user info.
		// Otherwise the device subscribes to the visitor push topic.
		String pwd = SPUtil.open(getContext(), "login").getString("pwd");
		if(!TextUtils.isEmpty(pwd))
			loadUserInfo();
		else
			com.xiaomi.mipush.sdk.MiPushClient.subscribe(getContext(), "meltedex_seller_visitor", null);
	}

	//检查更新
	private UpdatePresenter updatePresenter;

	/**
	 * Creates and registers the update presenter only once, then asks it to check on every call.
	 */
	private void checkUpdate()
	{
		if(updatePresenter == null)
		{
			updatePresenter = new UpdatePresenter();
			updatePresenter.attachView(this);
			addInteract(updatePresenter);
		}
		updatePresenter.checkUpdate(false, true);
	}

	//检查网络
	private void checkNetwork()
	{
		// The dialog appears only when no network is available, and its button opens the Wi-Fi
		// settings screen.
		if(!NetUtils.isNetAvailable(getContext()))
		{
			new ConfirmDialog(getContext(), "监测到您的网络不可用,是否去设置打开?", "去设置", (view, dialog)->openWifiSettings(view, dialog), true);
		}
	}

	private void openWifiSettings(View view, BaseDialog dialog)
	{
		startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
	}

	/**
	 * Responses with an empty tag are dropped. Others are handled on a new thread, because
	 * handling writes preferences and then reads the cached lists back.
	 */
	@Override public void onSuccess(String data, String tag)
	{
		if(!TextUtils.isEmpty(tag))
			new Thread(()->onDataFetched(tag, data)).start();
	}

	final void onDataFetched(String tag, String data)
	{
		// For "getArea" only the JSON "datas" field is cached, under area_new, with a saveArea_new
		// timestamp. Any other tag (here "getCityes") caches the whole raw response as citys, with
		// a saveCity timestamp. A parse failure is printed and leaves the area cache unchanged.
		if(tag.equals("getArea"))
		{
			try
			{
				JSONObject obj = new JSONObject(data);
				String savedata = obj.optString("datas");
				new SPUtil(getContext()).open("json_data").putString("area_new", savedata);
				new SPUtil(getContext()).open("file").putLong("saveArea_new", System.currentTimeMillis());
				startLoadAreas();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			new SPUtil(getContext()).open("json_data").putString("citys", data);
			new SPUtil(getContext()).open("file").putLong("saveCity", System.currentTimeMillis());
			startLoadCities();
		}
	}

	/**
	 * Set from each location fix.
	 */
	private String cityCode;

	// 定位
	//判断定位有没有反应
	boolean response = false;
	/**
	 * Kept so that LocationHelper.stop gets the same listener instance that start registered.
	 */
	LocationCallback locationCallback;

	/**
	 * Handles a location fix: it saves the coordinates and street address, asks the server which
	 * city applies, and then stops further updates.
	 */
	public class LocationCallback extends OnLocationListener
	{
		@Override public void onLocation(LocationInfo location)
		{
			// Setting this stops the 10-second watchdog from applying the fallback city.
			response = true;
			cityCode = location.cityCode;
			SPUtil.open(MApp.appContext, "location").putString("lat", location.latitude);
			SPUtil.open(MApp.appContext, "location").putString("lng", location.longitude);
			String address = location.address;
			// Keeps only the part after the first "市". For example "X市Y区Z路" becomes "Y区Z路". An
			// address without "市" is stored whole.
			if(address.contains("市"))
				address = address.substring(address.indexOf("市") + 1, address.length());
			SPUtil.open(MApp.appContext, "location").putString("address", address);
			// Lazy creation shared with onActivityResult, so both paths use one registered
			// presenter.
			if(uploadCityPresenter == null)
			{
				uploadCityPresenter = new UploadCityDataInter();
				uploadCityPresenter.attachView(HomeFragment.this);
				addInteract(uploadCityPresenter);
			}
			// The server's IndexCityData decides the saved id and name. When not_exist is 1, its
			// message is shown, but the returned city is still saved.
			uploadCityPresenter.uploadCityData(location.province,
				location.city,
				location.cityCode,
				location.latitude,
				location.longitude,
				(result, tag)->
				{
					IndexCityData data = (IndexCityData)result;
					saveCity("" + data.city_id, data.city_name);
					if(data.not_exist == 1)
					{
						Toasts.toast(getContext(), data.not_exist_msg);
					}
					return false;
				});

			// Stopping after the first fix means later updates never upload again.
			LocationHelper.stop(locationCallback);
		}
	}

	private ArrayList<City2> cityList;

	/**
	 * Writes cityId, cityName and a cityupdate timestamp under "location", shows the name and
	 * broadcasts 3003. It touches searchView, which is why the timeout path posts it with
	 * runOnUiThread.
	 */
	private void saveCity(String id, String name)
	{
		Log.d("IndexFragment", id);
		SPUtil.open(getContext(), "location").putString("cityId", id);
		SPUtil.open(getContext(), "location").putString("cityName", name);
		searchView.setCity(name);
		SPUtil.open(getContext(), "location").putLong("cityupdate", System.currentTimeMillis());
		RxBus.getDefault().post(3003);
	}

	// 这个获取了所有的城市
	final void loadCitiesFromCache()
	{
		// Runs on a worker thread from startLoadCities. An empty or missing "cityes" list triggers
		// a server request on the main thread. If both city and area lists are present, location
		// permission is requested again.
		cityList = (ArrayList<City2>)CityData.getCityData(getContext()).get("cityes");
		if(cityList == null || cityList.size() <= 0)
		{
			getActivity().runOnUiThread(()->requestCities());
		}
		else if(areaList != null && areaList.size() > 0)
		{
			getActivity().runOnUiThread(()->
			{
				requestLocationPermission();
			});
		}
	}

	final void requestCities()
	{
		// The "getCityes" tag sends the response to the city branch of onDataFetched.
		API.getCityes(getContext(), HomeFragment.this, "getCityes");
	}

	final void requestAreas()
	{
		// The "getArea" tag sends the response to the area branch of onDataFetched, which parses
		// "datas".
		API.getArea(getContext(), HomeFragment.this, "getArea");
	}

	private ArrayList<AreaData> areaList;
	private UploadCityDataInter uploadCityPresenter;

	/**
	 * Mirrors loadCitiesFromCache for areas: an empty cache fetches from the server, and having
	 * both lists restarts location.
	 */
	final void loadAreasFromCache()
	{
		areaList = CityData.getAreaData(getContext());
		if(areaList == null || areaList.size() <= 0)
		{
			getActivity().runOnUiThread(()->requestAreas());
		}
		else if(cityList != null && cityList.size() > 0)
		{
			getActivity().runOnUiThread(()->requestLocationPermission());
		}
	}

	/**
	 * If permission is granted, location starts along with a 10-second watchdog thread. If it is
	 * denied, the fallback city is saved at once.
	 */
	final void requestLocationPermission()
	{
		PermissionUtils.checkPer(getActivity(), new OnPermissionCallBack()
		{
			@Override public void onGranted()
			{
				locationCallback = new LocationCallback();
				LocationHelper.start(getContext(), locationCallback);
				//等待十秒，获取不到定位就使用默认城市
				new Thread(()->waitForLocation()).start();
			}

			final void waitForLocation()
			{
				try
				{
					// Sleeps 10000 ms on its own thread. After that the fallback applies only if
					// no fix set response and an activity still exists to post to.
					Thread.sleep(10000);
					Activity activity = getActivity();
					if(!response && activity != null)
					{
						activity.runOnUiThread(()->
						{
							// The fragment may have been detached during the wait, so the fallback
							// runs only while it is still added.
							if(HomeFragment.this.isAdded())
								fallbackCity();
						});
					}
				}
				catch(InterruptedException e)
				{
					e.printStackTrace();
				}
			}

			@Override public void onDenyed()
			{
				fallbackCity();
			}

			final void fallbackCity()
			{
				// The fallback saves a fixed city id and name through the same saveCity path as a
				// real fix.
				saveCity("566", "石家庄市");
			}
		}, Manifest.permission.ACCESS_FINE_LOCATION);
	}

	/**
	 * Cache reading is kept off the main thread. loadAreasFromCache itself posts any UI work back.
	 */
	private void startLoadAreas()
	{
		new Thread(()->loadAreasFromCache()).start();
	}

	private void startLoadCities()
	{
		new Thread(()->loadCitiesFromCache()).start();
	}

	/**
	 * The asset copy runs only when icon.png is absent from app storage, so it happens at most
	 * once per install as long as the copy succeeds.
	 */
	private void ensureIconFile()
	{
		if(!FileUtils.getAppFile(getContext(), "icon.png").exists())
		{
			new Thread(()->copyIconFromAssets()).start();
		}
	}

	private CrashLogUploader crashPresenter;

	/**
	 * Called two seconds after initViews. It makes sure the icon file exists, then hands pending
	 * crash logs to a lazily registered uploader.
	 */
	final void uploadCrashLogs()
	{
		ensureIconFile();
		if(crashPresenter == null)
		{
			crashPresenter = new CrashLogUploader();
			crashPresenter.attachView(this);
			addInteract(crashPresenter);
		}
		CrashLog.uploadCrashes(crashPresenter);
	}

	/**
	 * Each call starts polling again. It is reached from checkLogin at startup and from onRefresh.
	 */
	public void loadUserInfo()
	{
		if(userInfoPresenter == null)
		{
			userInfoPresenter = new UserInfoPresenter();
			userInfoPresenter.attachView(this);
			addInteract(userInfoPresenter);
		}
		userInfoPresenter.startPolling();
	}

	/**
	 * Copies the asset in 1024-byte chunks until read returns -1. Only the bytes actually read are
	 * written each time.
	 */
	final void copyIconFromAssets()
	{
		AssetManager assets = getContext().getAssets();
		try
		{
			InputStream inputStream = assets.open("icon.png");
			byte[] buffer = new byte[1024];
			int len = -1;
			FileOutputStream fileOutputStream = new FileOutputStream(FileUtils.getAppFile(getContext(),
				"icon.png"));
			while((len = inputStream.read(buffer)) != -1)
			{
				fileOutputStream.write(buffer, 0, len);
			}
			inputStream.close();
			fileOutputStream.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	//选择商家类型回调
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request 3004 comes from onCityClick; it uploads only the chosen city name, and saveCity
		// stores the server's answer. Request 1005 hands its ReqStoreList to the store tab
		// singleton and switches the main screen to tab 4.
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 3004 && resultCode == Activity.RESULT_OK)
		{
			String city_name = data.getStringExtra("city");
			if(uploadCityPresenter == null)
			{
				uploadCityPresenter = new UploadCityDataInter();
				uploadCityPresenter.attachView(this);
				addInteract(uploadCityPresenter);
			}
			uploadCityPresenter.uploadCityData("",
				city_name,
				"",
				"",
				"",
				(o, tag)->
				{
					IndexCityData cityData = (IndexCityData)o;
					saveCity("" + cityData.city_id, cityData.city_name);
					if(cityData.not_exist == 1)
					{
						Toasts.toast(getContext(), cityData.not_exist_msg);
					}
					return false;
				});
		}
		else if(resultCode == Activity.RESULT_OK && requestCode == 1005)
		{
			Bundle bundle = data.getExtras();
			ReqStoreList params = bundle.getParcelable("params");
			TabStoreFragment.getInstance().params = params;
			MainActivity.instance.selectTab(4);
		}
	}

	private String orderType = "new";

	@Override public void onFail(Exception e)
	{

	}
}
