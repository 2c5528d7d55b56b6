/*
 * Shows a store's profile as a column of ArrowRightView rows and edits each field through a child
 * screen. initThings asks StoreInfoPresenter to load the record. showStoreInfo keeps the record,
 * fills the rows, fills a blank region, address or coordinates from the "location" preferences,
 * and queues those values in changedParams. A row click launches a child screen with a request
 * code, and onActivityResult writes the result into storeInfo and the row, in most branches
 * submitting the changed keys through storeEditPresenter. Rows other than the name need a name
 * first, and the first name result also submits changedParams.
 */
package com.meltedex.seller.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.older.personcenter.product.Area2Data;
import com.meltedex.seller.older.personcenter.product.AreaData;
import com.meltedex.seller.ui.activity.locationactivity.LocationActivity;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.StoreInfo;
import com.meltedex.seller.ui.mvp.model.UploadImage;
import com.meltedex.seller.ui.mvp.presenter.SaveInfoPresenter;
import com.meltedex.seller.ui.mvp.presenter.StoreInfoPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.ImageUploadPresenter;
import com.meltedex.seller.ui.mvp.view.ArrUploadView;
import com.meltedex.seller.ui.mvp.view.ScrollEndView;
import com.meltedex.seller.ui.mvp.view.StoreInfoView;
import com.meltedex.seller.ui.widget.common.ArrowRightView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.utils.CityData;
import com.utils.RES;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.AList;
import com.torverio.utils.BUN;
import com.torverio.utils.ImageSelectorUtils;
import com.torverio.utils.SPUtil;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.common.CaptureImageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 店铺信息
 */
public class StoreInfoActivity extends BaseActivity implements StoreInfoView, ArrUploadView, ScrollEndView {

    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    @BindView(R.id.arrowview_name)
    ArrowRightView _ArrowviewName;
    @BindView(R.id.arrowview_mobile)
    ArrowRightView _ArrowviewMobile;
    @BindView(R.id.arrowview_phone)
    ArrowRightView _ArrowviewPhone;
    @BindView(R.id.arrowview_cat)
    ArrowRightView _ArrowviewCat;
    @BindView(R.id.arrowview_province_city)
    ArrowRightView _ArrowviewProvinceCity;
    @BindView(R.id.arrowview_address)
    ArrowRightView _ArrowviewAddress;
    @BindView(R.id.arrowview_year)
    ArrowRightView _ArrowviewYear;
    @BindView(R.id.arrowview_sale)
    ArrowRightView _ArrowviewSale;
    @BindView(R.id.arrowview_area)
    ArrowRightView _ArrowviewArea;
    @BindView(R.id.arrowview_delegate)
    ArrowRightView _ArrowviewDelegate;
    @BindView(R.id.arrowview_detail)
    ArrowRightView _ArrowviewDetail;
    @BindView(R.id.arrowview_shop_pics)
    ArrowRightView _ArrowviewShopPics;
    @BindView(R.id.arrowview_yyzz)
    ArrowRightView _ArrowviewYyzz;
    /**
     * The loaded record. It is null until showStoreInfo runs and is then edited in place by each
     * result branch, so later child screens start from the latest values.
     */
    private StoreInfo storeInfo;
    /**
     * Row whose editor was last opened with request code 10010; the 10010 result branch updates
     * this row and compares it with the bound fields to choose a unit suffix or a name submit.
     */
    private ArrowRightView clickedArrow;

    private ImageUploadPresenter imageUploadPresenter;

    private SaveInfoPresenter storeEditPresenter;

    private String yyzzPath;

    /**
     * Location values that showStoreInfo took from preferences because the loaded record had them
     * blank. They are submitted only when a name result arrives, via submitByType(changedParams,
     * 2, false).
     */
    private HashMap changedParams;
    /**
     * Image results (picker and camera) and upload callbacks act only while this is 1. It
     * is reset to 0 only after a successful upload, so a failed upload leaves it at 1.
     */
    private int pendingAction = 0; //1：正在上传营业执照
    /**
     * True once the store has a name, either from the loaded record or after a name edit returns;
     * it blocks renaming and unlocks every other editor.
     */
    private boolean nameSet = false;
    private ArrayList<AreaData> areaDataList = new ArrayList<AreaData>();
    private ArrayList<String> cityNameList = new ArrayList<String>();
    private List<Area2Data> area2DataList = new ArrayList<>();
    private boolean cropEnabled = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_storeinfo;
    }

    final void editName(View view) {
        // The name is set only once: after it is set, or before the record loads, clicks are
        // ignored silently, unlike hasNameSet, which shows a message.
        if (nameSet || storeInfo == null) return;
        clickedArrow = (ArrowRightView) view;
        // Opens EditStringActivity with request code 10010; clickedArrow above tells the result
        // branch that this was the name row.
        UiSwitch.bundleRes(this, EditStringActivity.class, new BUN()
                .putString("title", getString(R.string.store_name))
                .putString("content", storeInfo.agent_name)
                .putString("hint", getString(R.string.hint_factory_name))
                .putString("field", "agent_name")
                .putInt("whitch", 2)
                .ok(), 10010);
    }

    final void editContent(View view) {
        // ContentActivity receives the current text and returns the edited text under "content"
        // with request code 1005.
        if (!hasNameSet()) return;
        UiSwitch.bundleRes(this, ContentActivity.class,
                new BUN().putInt("whitch", 2).putString("content", storeInfo.agent_content).ok(), 1005
        );
    }

    final void editAddress(View view) {
        if (!hasNameSet()) return;
        // Passes the current coordinates and address as the starting point; the 3010 result
        // returns lng, lat and address, which are submitted together.
        UiSwitch.bundleRes(this, LocationActivity.class, new BUN()
                .putString("lat", storeInfo.lat)
                .putString("lng", storeInfo.lng)
                .putString("name", storeInfo.agent_address)
                .ok(), 3010);
    }

    final void editProvinceCity(View view) {
        if (!hasNameSet()) return;
        // The 10086 result returns names and ids for both province and city.
        UiSwitch.bundleRes(this, AreaSelectActivity.class,
                new BUN().putString("province_id", storeInfo.province_id).putString("city_id", storeInfo.city_id)
                        .ok(), 10086);
    }

    final void editYear(View view) {
        if (!hasNameSet()) return;
        // No extras are sent; the 10088 result carries year and month strings.
        UiSwitch.singleRes(this, YearSelectActivity.class, 10088);
    }

    final void pickBusinessLicense(View view) {
        if (!hasNameSet()) return;
        // This is the only place that sets pendingAction to 1, which arms the image-result and
        // upload branches.
        pendingAction = 1;
        new CaptureImageDialog(this, cropEnabled).show();
    }

    final void editShopPics(View view) {
        if (!hasNameSet()) return;
        // Sends the whole record as a Parcelable; the 1007 result copies back only the two image
        // fields.
        UiSwitch.bundleRes(this, AddPicActivity.class, new BUN().putP("params", storeInfo).ok(), 1007);
    }

    final void editBrand(View view) {
        // A row still showing the placeholder opens the editor empty instead of passing the
        // placeholder as content.
        openEditor(getString(R.string.delegate_brand),
                _ArrowviewDelegate.getText().equals(getString(R.string.please_write))?
                        "":_ArrowviewDelegate.getText(), "agent_brand", (ArrowRightView) view, InputType.TYPE_CLASS_TEXT);
    }

    final void

    editSale(View view) {
        // Drops the last two characters, the unit suffix added for display: "120 万" is five
        // characters, so substring(0, 3) passes "120". The result branch adds the suffix back.
        openEditor(getString(R.string.year_sale_store), _ArrowviewSale.getText().equals(getString(R.string.please_write))
                ? "" :((_ArrowviewSale.getText().substring(0,_ArrowviewSale.getText().length()-2))), "agent_sale", (ArrowRightView) view, InputType.TYPE_CLASS_NUMBER);
    }

    void editArea(View view) {
        // Same trimming as editSale, for the " ㎡" suffix: "80 ㎡" becomes "80".
        openEditor(getString(R.string.manager_area), _ArrowviewArea.getText().equals(getString(R.string.please_write))
                ? "" :((_ArrowviewArea.getText().substring(0,_ArrowviewArea.getText().length()-2))), "agent_area", (ArrowRightView) view, InputType.TYPE_CLASS_NUMBER);
    }

    final void editMobile(View view) {
        // The mobile row edits agent_phone, which matches showStoreInfo showing agent_phone on
        // this row.
        openEditor(getString(R.string.store_mobile),
                _ArrowviewMobile.getText().equals(getString(R.string.please_write)) ? "" : _ArrowviewMobile.getText(),
                "agent_phone", (ArrowRightView) view, InputType.TYPE_CLASS_PHONE);
    }

    final void editPhone(View view) {
        // Likewise the phone row edits agent_mobile, the field that showStoreInfo shows on this
        // row.
        openEditor(getString(R.string.store_phone),
                _ArrowviewPhone.getText().equals(getString(R.string.please_write)) ? "" : _ArrowviewPhone.getText(),
                "agent_mobile", (ArrowRightView) view, InputType.TYPE_CLASS_PHONE);
    }

    final void editCategory(View view) {
        // Returns before opening if the record is missing or no name is set; the placeholder text
        // is sent as an empty sc_name.
        if (storeInfo == null || !hasNameSet()) return;
        UiSwitch.bundleRes(this, StoreClassActivity.class, new BUN().putString("sc_id", storeInfo.sc_id)
                .putString("sc_name", _ArrowviewCat.getText().equals(getString(R.string.please_select)) ? ""
                        : _ArrowviewCat.getText())
                .ok(), 3000);
    }

    /**
     * The brand row opens DelegatesActivity and every other row opens EditStringActivity. Both use
     * request code 10010. inputType is passed on as "input_type": text for brand, number for
     * sale/area, phone for phones.
     */
    private void openEditor(String title, String content, String field, ArrowRightView v, int inputType) {
        // Without a name this only shows the hasNameSet message, and clickedArrow is set only when
        // an editor actually opens.
        if(hasNameSet()) {
            clickedArrow = v;
            // Compared by equals with the bound field, so only the brand row goes to
            // DelegatesActivity.
            if(v.equals(_ArrowviewDelegate)) {
                UiSwitch.bundleRes(this, DelegatesActivity.class, new BUN()
                        .putInt("input_type", inputType)
                        .putString("title", title)
                        .putString("content", content)
                        .putString("hint", "请填写" + title)
                        .putString("field", field)
                        .putInt("whitch", 2)
                        .ok(), 10010);
            }else {
                UiSwitch.bundleRes(this, EditStringActivity.class, new BUN()
                        .putInt("input_type", inputType)
                        .putString("title", title)
                        .putString("content", content)
                        .putString("hint", "请填写" + title)
                        .putString("field", field)
                        .putInt("whitch", 2)
                        .ok(), 10010);
            }
        }
    }

    public StoreInfoPresenter newPresenter() {
        return new StoreInfoPresenter();
    }

    @Override
    public void showStoreInfo(StoreInfo storeInfo) {
        // The record is kept and then mutated below, so default location values become part of
        // storeInfo itself.
        this.storeInfo = storeInfo;
        onError(0, null);

        _ArrowviewAddress.setSubTitle(!TextUtils.isEmpty(storeInfo.agent_address) ? storeInfo.agent_address :
                getContext().getString(R.string.please_select));

        // An empty or null agent_name leaves nameSet false, which locks every other editor until a
        // name is entered.
        if (TextUtils.isEmpty(storeInfo.agent_name)) {
            nameSet = false;
        } else {
            nameSet = true;
        }

        // Once a name exists, the name row is disabled and its arrow hidden.
        _ArrowviewName.setEnabled(!nameSet);
        _ArrowviewName.setImgArrow(nameSet ? false : true);
        _ArrowviewName.setSubTitle(!TextUtils.isEmpty(storeInfo.agent_name) ? storeInfo.agent_name :
                getContext().getString(R.string.please_write));
        _ArrowviewCat.setSubTitle(!TextUtils.isEmpty(storeInfo.sc_name) ? storeInfo.sc_name :
                getContext().getString(R.string.please_select));
        _ArrowviewPhone.setSubTitle(!TextUtils.isEmpty(storeInfo.agent_mobile) ? storeInfo.agent_mobile :
                getContext().getString(R.string.please_write));
        _ArrowviewMobile.setSubTitle(!TextUtils.isEmpty(storeInfo.agent_phone) ? storeInfo.agent_phone :
                getContext().getString(R.string.please_write));
        // Year and month are joined with the 年 and 月 markers, so year Y and month M give "Y年M月".
        // Only the year is checked for emptiness.
        _ArrowviewYear.setSubTitle(!TextUtils.isEmpty(storeInfo.agent_starttime_year)? storeInfo.agent_starttime_year
                +"年"+storeInfo.agent_starttime_month+"月" : getContext().getString(R.string.please_write));
        // Area values gain " ㎡" and sale values " 万" for display; editArea and editSale strip
        // these two characters again before editing.
        _ArrowviewArea.setSubTitle(!TextUtils.isEmpty(storeInfo.agent_area) ? storeInfo.agent_area + " ㎡" :
                getContext().getString(R.string.please_write));
        _ArrowviewSale.setSubTitle(!TextUtils.isEmpty(storeInfo.agent_sale) ? storeInfo.agent_sale + " 万" :
                getContext().getString(R.string.please_write));
        _ArrowviewDelegate.setSubTitle(!TextUtils.isEmpty(storeInfo.agent_brand) ? storeInfo.agent_brand :
                getContext().getString(R.string.please_write));
        // The detail row shows a status string rather than the content itself.
        _ArrowviewDetail.setSubTitle(!TextUtils.isEmpty(storeInfo.agent_content) ? getString(R.string.goon_write) :
                getContext().getString(R.string.please_write));
        // The shop pictures row shows only a count, the size of agent_image_url.
        _ArrowviewShopPics.setSubTitle(""+storeInfo.agent_image_url.size());
        if(!TextUtils.isEmpty(storeInfo.agent_yyzz_url)) _ArrowviewYyzz.setImg(storeInfo.agent_yyzz_url);

        // Recreated on every load, so values queued by an earlier load are dropped.
        changedParams = new HashMap();
        // Province and city fall back first to the preferences, then to a fixed named default with
        // id "1" (province) or "36" (city) when the preference has no id. Only the id is queued
        // for submit; the name is kept for display.
        if(TextUtils.isEmpty(storeInfo.province_name)){
            //获取定位信息
            this.storeInfo.province_name = SPUtil.open(getContext(),"location").getString("province_name");
            this.storeInfo.province_id = SPUtil.open(getContext(),"location").getString("province_id");
            if(TextUtils.isEmpty(this.storeInfo.province_id)){
                this.storeInfo.province_name = getString(R.string.beijing);
                this.storeInfo.province_id = "1";
            }
            changedParams.put("province_id",this.storeInfo.province_id);
        }

        if(TextUtils.isEmpty(storeInfo.city_name)){
            this.storeInfo.city_name = SPUtil.open(getContext(),"location").getString("city_name");
            this.storeInfo.city_id = SPUtil.open(getContext(),"location").getString("city_id");
            if(TextUtils.isEmpty(this.storeInfo.city_id)){
                this.storeInfo.city_name = getString(R.string.beijing);
                this.storeInfo.city_id = "36";
            }
            changedParams.put("city_id",this.storeInfo.city_id);
        }

        // A blank address takes the preference value and queues it; if that is blank too, the row
        // asks the user to enter one. A loaded address instead gets the address icon.
        if (TextUtils.isEmpty(storeInfo.agent_address)) {
            //获取定位信息
            this.storeInfo.agent_address = SPUtil.open(getContext(),"location").getString("address");
            if(!TextUtils.isEmpty(this.storeInfo.agent_address)){
                _ArrowviewAddress.setSubTitle(this.storeInfo.agent_address);
                changedParams.put("agent_address",this.storeInfo.agent_address);
            }else _ArrowviewAddress.setSubTitle(getString(R.string.loc_fail_and_please_write));
        }else _ArrowviewAddress.setSubTitleLeftImgIc(R.mipmap.address);

        // Coordinates are queued whenever the record had them blank, even if the preference value
        // is also blank.
        if (TextUtils.isEmpty(storeInfo.lat)) {
            //获取定位信息
            this.storeInfo.lat = SPUtil.open(getContext(),"location").getString("lat");
            changedParams.put("lat",this.storeInfo.lat);
        }

        if (TextUtils.isEmpty(storeInfo.lng)) {
            //获取定位信息
            this.storeInfo.lng = SPUtil.open(getContext(),"location").getString("lng");
            changedParams.put("lng",this.storeInfo.lng);
        }

        // Shows "province city", using the defaults chosen above when the record had none.
        _ArrowviewProvinceCity.setSubTitle(storeInfo.province_name + " " + storeInfo.city_name);
    }

    @Override
    public void onSaved() {
        // After a save, simulates a click on the region row, which opens the region picker when a
        // name is set.
        _ArrowviewProvinceCity.performClick();
    }

    @Override
    public void arrUploaded(RES<ArrayList<UploadImage>> datas) {
        // Status 1 marks a successful upload; any other status shows the returned info text.
        if (datas.status == 1) {
            if (pendingAction == 1) {
                // Only the first returned file is used, and its savename, not the local path, is
                // what gets submitted.
                storeInfo.agent_yyzz = datas.datas.get(0).savename;
                // The row shows the local path stored when the image was picked or taken.
                _ArrowviewYyzz.setImg(yyzzPath);
                HashMap<String, String> map = new HashMap<>();
                map.put("agent_yyzz", this.storeInfo.agent_yyzz);
                storeEditPresenter.submitByType(map, 2, true);
                // After this reset, further image results and upload callbacks are ignored until
                // the next pickBusinessLicense.
                pendingAction = 0;
            }
        } else {
            Toasts.show(getContext(), _Body, datas.info);
        }
    }

    /**
     * Gate for every editor except the name: returns nameSet and, when it is false, shows the
     * write-name-first message.
     */
    public boolean hasNameSet() {
        if (!nameSet) {
            show(getString(R.string.write_name_first));
        }
        return nameSet;
    }

    @Override
    public void onScrollEnd() {

    }

    @Override
    public void initListeners() {
        _ArrowviewCat.setOnClickListener(this::editCategory);
        _ArrowviewDelegate.setOnClickListener(this::editBrand);
        _ArrowviewShopPics.setOnClickListener(this::editShopPics);
        _ArrowviewYyzz.setOnClickListener(this::pickBusinessLicense);
        _ArrowviewYear.setOnClickListener(this::editYear);
        _ArrowviewProvinceCity.setOnClickListener(this::editProvinceCity);
        _ArrowviewAddress.setOnClickListener(this::editAddress);
        _ArrowviewDetail.setOnClickListener(this::editContent);
        // The name row keeps this listener after naming; the disabled state and editName's own
        // nameSet check stop it.
        _ArrowviewName.setOnClickListener(this::editName);
        _ArrowviewPhone.setOnClickListener(this::editPhone);
        _ArrowviewMobile.setOnClickListener(this::editMobile);
        _ArrowviewSale.setOnClickListener(this::editSale);
        _ArrowviewArea.setOnClickListener(this::editArea);
    }

    @Override
    protected void initThings(Bundle extra) {
        _TitleBar.setView(this);
        ((StoreInfoPresenter) presenter).loadStoreInfo();
        // Area data is loaded after the store-info request has been issued.
        areaDataList = CityData.getAreaData(getContext());
        // The null checks keep a repeated initThings call from creating and attaching another
        // presenter.
        if (imageUploadPresenter == null) {
            imageUploadPresenter = new ImageUploadPresenter();
            imageUploadPresenter.attachView(this);
            addInteract(imageUploadPresenter);
        }
        if (storeEditPresenter == null) {
            storeEditPresenter = new SaveInfoPresenter();
            storeEditPresenter.attachView(this);
            addInteract(storeEditPresenter);
        }

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result is used only while pendingAction is 1, so a picker opened at any other
        // time starts no upload.
        if (requestCode == ImageSelectorUtils.REQUEST_SELECT && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> select_result = data.getStringArrayListExtra(ImageSelectorUtils.EXTRA_RESULT);
            if (pendingAction == 1) {
                // The first selected path is shown at once and the whole selection is uploaded;
                // arrUploaded later uses the first returned file.
                yyzzPath = select_result.get(0);
                _ArrowviewYyzz.setImg(yyzzPath);
                imageUploadPresenter.uploadImages("agent", select_result);
            }
        } else if (requestCode == ImageSelectorUtils.REQUEST_CAMERA
                && resultCode == Activity.RESULT_OK) {
            // The camera result is read from the static ImageSelectorUtils.tempFile, not from
            // data; a null file shows a failure message.
            if (ImageSelectorUtils.tempFile == null) {
                show("失败");
            } else {
                String path = ImageSelectorUtils.tempFile.getAbsolutePath();
                if (pendingAction == 1) {
                    yyzzPath = path;
                    _ArrowviewYyzz.setImg(yyzzPath);
                    imageUploadPresenter.uploadImages("agent", new AList<String>().add(path).ok());
                }
            }
        } else if(resultCode == Activity.RESULT_OK && requestCode == 3000) { //店铺分类
            String sc_id = data.getStringExtra("sc_id");
            String sc_name = data.getStringExtra("sc_name");
            // Submits only when the chosen id differs from the current one, so choosing the same
            // category again sends nothing.
            if(!sc_id.equals(storeInfo.sc_id)) {
                _ArrowviewCat.setSubTitle(TextUtils.isEmpty(sc_name) ? getString(R.string.please_select) : sc_name);
                storeInfo.sc_id = sc_id;
                storeInfo.sc_name = sc_name;
                HashMap<String, String> map = new HashMap<>();
                map.put("sc_id", storeInfo.sc_id);
                storeEditPresenter.submitByType(map, 2, true);
            }
        } else if(resultCode == Activity.RESULT_OK && requestCode == 3010) {
            Bundle b = data.getExtras();
            // The "Ing" extra goes to lng and "Iat" to lat; both are submitted in one call with
            // the address.
            storeInfo.lng = b.getString("Ing");
            storeInfo.lat = b.getString("Iat");
            storeInfo.agent_address = b.getString("DetailedAddress");
            _ArrowviewAddress.setSubTitle(storeInfo.agent_address);
            HashMap<String, String> map = new HashMap<>();
            map.put("lng", storeInfo.lng);
            map.put("lat", storeInfo.lat);
            map.put("agent_address", storeInfo.agent_address);
            storeEditPresenter.submitByType(map, 2, true);
            _ArrowviewAddress.setSubTitleLeftImgIc(R.mipmap.address);
        } else if(resultCode == Activity.RESULT_OK && requestCode == 1005) { //详情
            Bundle b = data.getExtras();
            // Content is stored locally only and is not submitted in this branch; null or empty
            // content restores the placeholder.
            storeInfo.agent_content = b.getString("content");
            if(!TextUtils.isEmpty(storeInfo.agent_content)) _ArrowviewDetail.setSubTitle(getString(R.string.goon_write));
            else _ArrowviewDetail.setSubTitle(getString(R.string.please_write));
        } else if(requestCode == 10010 && resultCode == RESULT_OK) {
            // One branch serves every row opened through openEditor or editName, and clickedArrow
            // tells them apart.
            Bundle bundle = data.getExtras();
            if(bundle != null) {
                String r = bundle.getString("content");
                // Shows the plain value first; the sale and area rows overwrite it below with
                // their unit suffix.
                clickedArrow.setSubTitle(TextUtils.isEmpty(r) ? getString(R.string.please_write) : r);
                if(clickedArrow.equals(_ArrowviewName)) {
                    // A name result is what submits the location defaults queued by showStoreInfo,
                    // with false as the last argument, unlike the other submits. For other rows
                    // this branch only updates the subtitle and leaves storeInfo unchanged.
                    if (changedParams.size()>0) 	storeEditPresenter.submitByType(changedParams, 2, false);
                    nameSet = true;
                }
                else if(clickedArrow.equals(_ArrowviewSale)) {
                    // For example, r = "120" shows "120 万", the form that editSale later trims.
                    clickedArrow.setSubTitle(TextUtils.isEmpty(r) ? getString(R.string.please_write) : r + " 万");
                }
                else if(clickedArrow.equals(_ArrowviewArea)) {
                    clickedArrow.setSubTitle(TextUtils.isEmpty(r) ? getString(R.string.please_write) : r + " ㎡");
                }
            }
        } else if(resultCode == Activity.RESULT_OK && requestCode == 1007) {
            Bundle b = data.getExtras();
            if(b != null) {
                StoreInfo p = b.getParcelable("params");
                // Only the image list and agent_image are taken from the returned parcel; the rest
                // of storeInfo is kept.
                storeInfo.agent_image_url = p.agent_image_url;
                storeInfo.agent_image = p.agent_image;
                _ArrowviewShopPics.setSubTitle(""+p.agent_image_url.size());
            }
        } else if(resultCode == Activity.RESULT_OK && requestCode == 10086) {  //所在地区
            Bundle b = data.getExtras();
            if(b != null) {
                // Names go to the row subtitle, while only the ids are submitted.
                storeInfo.province_name = b.getString("province_name");
                storeInfo.province_id = b.getString("province_id");
                storeInfo.city_name = b.getString("city_name");
                storeInfo.city_id = b.getString("city_id");
                _ArrowviewProvinceCity.setSubTitle(storeInfo.province_name + " " + storeInfo.city_name);
                HashMap<String,String> map = new HashMap<>();
                map.put("province_id",storeInfo.province_id);
                map.put("city_id",storeInfo.city_id);
                storeEditPresenter.submitByType(map,2,true);
            }
        } else if(resultCode == Activity.RESULT_OK && requestCode == 10088) {  //创办年份
            Bundle b = data.getExtras();
            if(b != null) {
                // Year and month are stored as the returned strings and submitted together.
                storeInfo.agent_starttime_year = b.getString("year");
                storeInfo.agent_starttime_month = b.getString("month");
                _ArrowviewYear.setSubTitle(storeInfo.agent_starttime_year+"年"+storeInfo.agent_starttime_month+"月");
                HashMap<String,String> map = new HashMap<>();
                map.put("agent_starttime_year",storeInfo.agent_starttime_year);
                map.put("agent_starttime_month",storeInfo.agent_starttime_month);
                storeEditPresenter.submitByType(map,2,true);
            }
        }
    }

}
