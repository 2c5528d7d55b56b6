/*
 * Lets the user pick a province and then a city from a two-level area list, and returns both ids
 * and names to the caller as the activity result. The area list comes from CityData. When that is
 * null or empty, it is downloaded; onSuccess stores the response through SPUtil and runs
 * loadAreaData again. The level field ties onItemClick, finishActivity and refreshList together.
 * It decides whether a tap drills into a province's children or ends the selection, and whether
 * back returns to the province list or closes the screen.
 */
package com.meltedex.seller.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.welralia.API;
import com.meltedex.seller.R;
import com.meltedex.seller.older.personcenter.product.AreaData;
import com.meltedex.seller.ui.adapter.AreaSelectAdapter;
import com.meltedex.seller.ui.base.BaseListActivity;
import com.meltedex.seller.ui.mvp.presenter.AreaSelectPresenter;
import com.meltedex.seller.ui.mvp.view.RefreshableListView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.utils.CityData;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.app.callback.Callbacks.RequestCallback;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.utils.permission.PermissionUtils;
import com.torverio.widget.DialogHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AreaSelectActivity extends BaseListActivity implements RefreshableListView, RequestCallback {

    @BindView(R.id.title_bar) TitleBarTwo _TitleBar;

    private String tag = new String();
    /**
     * Full province list, kept so that finishActivity can restore it when leaving the city level.
     */
    private ArrayList<AreaData> areaList;
    private String provinceName, provinceId;
    // 1 = choosing a province, 2 = choosing a city
    private int level = 1;

    public AreaSelectPresenter newPresenter() {
        return new AreaSelectPresenter();
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_area_select;
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return newAreaAdapter();
    }

    protected BaseItemAdapter newAreaAdapter() {
        return new AreaSelectAdapter(getContext());
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        _TitleBar.setView(this);
        // loadAreaData is handed to PermissionUtils.checkPer as the callback for the two storage
        // permissions rather than being called directly.
        PermissionUtils.checkPer(this, this::loadAreaData, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    // Uses the cached area list if there is one, otherwise downloads it.
    final void loadAreaData() {
        areaList = CityData.getAreaData(getContext());
        // An empty list counts as missing, so a cached but empty list still starts a download.
        if (areaList != null && areaList.size() > 0) {
            adapter.setData(areaList);
        } else {
            DialogHelper.showProgressDialog(getContext(), getContext().getString(R.string.loading));
            // The "getArea" tag comes back as the function argument of onSuccess, which does not
            // look at it.
            API.getArea(getContext(), this, "getArea");
        }
    }

    /**
     * Same permission check as in initThings, reused by refreshList.
     */
    final void checkStoragePermission() {
        PermissionUtils.checkPer(this, this::loadAreaData, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onItemClick(int position, Object data, View item) {
        AreaData area = (AreaData) data;
        // At level 1 the tapped item is a province: its id and name are saved and its children
        // replace the list. At level 2 the tapped item is a city and the activity ends.
        if (level == 1) {
            provinceId = area.getArea_id();
            provinceName = area.getArea_name();
            adapter.setData(area.getChild());
            level = 2;
            _TitleBar.setTitle("选择城市");
        } else {
            // The result carries four keys: province_id and province_name from the earlier tap,
            // plus city_id and city_name from this one.
            setResult(Activity.RESULT_OK, new Intent().putExtras(new BUN().putString("province_id", provinceId).putString("province_name", provinceName).putString("city_id", area.getArea_id()).putString("city_name", area.getArea_name()).ok()));
            finish();
        }
    }

    @Override
    public void refreshList() {
        // Runs on the UI thread because it changes the title bar and, through loadAreaData, the
        // adapter. The state goes back to level 1 before the data is loaded again.
        runOnUiThread(() -> {
            level = 1;
            _TitleBar.setTitle("选择省份");
            checkStoragePermission();
        });
    }

    @Override
    public void finishActivity() {
        // At level 2, back restores the saved province list and level 1 instead of closing.
        if (level == 1) finish();
        else if (level == 2) {
            _TitleBar.setTitle("选择省份");
            level = 1;
            adapter.setData(areaList);
        }
    }

    @Override
    public void onSuccess(String json, String function) {
        DialogHelper.dismissProgressDialog();
        try {
            String areaData = new JSONObject(json).optString("datas");
            // The "datas" field is saved as area_new in json_data, and the save time as
            // saveArea_new in file. Then loadAreaData runs again to fill the list.
            new SPUtil(getContext()).open("json_data").putString("area_new", areaData);
            new SPUtil(getContext()).open("file").putLong("saveArea_new", System.currentTimeMillis());
            loadAreaData();
        } catch (JSONException e) {
            // A malformed response only prints the stack trace; the progress dialog was already
            // dismissed above.
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Exception ee) {
        // On failure only the progress dialog is closed, and the list stays as it was.
        DialogHelper.dismissProgressDialog();
    }

    @Override
    public void onBackPressed() {
        // Hardware back follows the same two-level rule as finishActivity.
        finishActivity();
    }

}
