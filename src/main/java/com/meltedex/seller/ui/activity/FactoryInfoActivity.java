/*
 * Lets a seller view and edit the store profile, saving each change to the server as soon as it is
 * made. FactoryInfoPresenter loads the record and calls showFactory, which fills every row, fills
 * empty location fields from locally saved location data, and gates editing on whether a store
 * name exists. Row taps open picker or editor activities under separate request codes.
 * onActivityResult writes each result into factoryInfo and the row, then sends only the changed
 * keys through SaveInfoPresenter.submitByType. Images go through ImageUploadPresenter first, and
 * arrUploaded saves the returned file name. Until a name is written, checkNameWritten blocks every
 * other editor and overlays cover the switches.
 */
package com.meltedex.seller.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.older.personcenter.product.AreaData;
import com.meltedex.seller.ui.activity.locationactivity.LocationActivity;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.FactoryInfo;
import com.meltedex.seller.ui.mvp.model.UploadImage;
import com.meltedex.seller.ui.mvp.presenter.FactoryInfoPresenter;
import com.meltedex.seller.ui.mvp.presenter.SaveInfoPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.ImageUploadPresenter;
import com.meltedex.seller.ui.mvp.view.ArrUploadView;
import com.meltedex.seller.ui.mvp.view.FactoryInfoView;
import com.meltedex.seller.ui.mvp.view.ScrollEndView;
import com.meltedex.seller.ui.widget.common.ArrowRightView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.utils.RES;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.AList;
import com.torverio.utils.BUN;
import com.torverio.utils.ImageSelectorUtils;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.common.CaptureImageDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 店铺信息进行修改
 */
public class FactoryInfoActivity extends BaseActivity implements ArrUploadView, ScrollEndView, FactoryInfoView {
    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    @BindView(R.id.arrowview_name)
    ArrowRightView _ArrowviewName;
    @BindView(R.id.arrowview_phone)
    ArrowRightView _ArrowviewPhone;
    @BindView(R.id.arrowview_mobile)
    ArrowRightView _ArrowviewMobile;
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
    @BindView(R.id.arrowview_cat)
    ArrowRightView _ArrowviewCat;
    @BindView(R.id.arrowview_avatar)
    ArrowRightView _ArrowviewAvatar;
    @BindView(R.id.arrowview_yyzz)
    ArrowRightView _ArrowviewYyzz;
    @BindView(R.id.cb_is_retail)
    SwitchCompat _CbIsRetail;
    @BindView(R.id.cb_is_service)
    SwitchCompat _CbIsService;
    @BindView(R.id.arrowview_detail)
    ArrowRightView _ArrowviewDetail;
    @BindView(R.id.lay_is_retail)
    TextView _LayIsRetail;
    @BindView(R.id.lay_is_service)
    TextView _LayIsService;
    private ArrayList<AreaData> areaList = new ArrayList<>();
    private ArrayList<String> stringList = new ArrayList<String>();
    /**
     * Set by showFactory. Most handlers read it without a null check, so they rely on the load
     * having finished before the user taps.
     */
    private FactoryInfo factoryInfo;
    /**
     * Written by the gallery and crop result branches and passed to the row being updated.
     */
    private String selectedImagePath; // 选择图片路径
    private ImageUploadPresenter storeUploadPresenter;
    /**
     * Must keep its value from the tap that opens the image dialog until arrUploaded runs. It
     * decides both which row shows the picked image and which field the uploaded file name is
     * saved into.
     */
    private int uploadTarget = 0; // 0 为头像，1为 营业执照
    private boolean cropEnabled = false;
    /**
     * Shared target for request code 10010. The name row and the text fields all use that code, so
     * this view is how the result is routed back to the right row.
     */
    private ArrowRightView editingView; // 点击编辑时，把 view 传递过去，操作时对view进行操作达到修改界面的目的
    private SaveInfoPresenter storeInfoPresenter;
    /**
     * True when the loaded store name is non-empty, or after a name edit returns; it never goes
     * back to false in this class.
     */
    private boolean nameWritten = false;
    /**
     * Location values that showFactory filled in from local storage rather than the server. They
     * are sent once, when the name is first written.
     */
    private HashMap pendingParams;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_factoryinfo;
    }

    /**
     * Only the arrow rows are wired here. The switches and overlays get their listeners at the end
     * of showFactory, after their state has been set from the loaded data.
     */
    @Override
    public void initListeners() {
        _ArrowviewCat.setOnClickListener(view -> onCatClick(view));
        _ArrowviewAvatar.setOnClickListener(view -> onAvatarClick(view));
        _ArrowviewYyzz.setOnClickListener(view -> onYyzzClick(view));
        _ArrowviewYear.setOnClickListener(view -> onYearClick(view));
        _ArrowviewProvinceCity.setOnClickListener(view -> onProvinceCityClick(view));
        _ArrowviewAddress.setOnClickListener(view -> onAddressClick(view));
        _ArrowviewDetail.setOnClickListener(view -> onDetailClick(view));
        _ArrowviewName.setOnClickListener(view -> onNameClick(view));
        _ArrowviewPhone.setOnClickListener(view -> onPhoneClick(view));
        _ArrowviewMobile.setOnClickListener(view -> onMobileClick(view));
        _ArrowviewSale.setOnClickListener(view -> onSaleClick(view));
        _ArrowviewArea.setOnClickListener(view -> onAreaClick(view));
    }

    /**
     * Needs factoryInfo and a written name. It passes the current category id and name, and the
     * result returns under request code 3000.
     */
    final void onCatClick(View view) {
        if (factoryInfo != null) {
            // 判断公司名称是否已经填写，否则提示填写公司名称
            if (checkNameWritten() == false) {
                return;
            }
            // When the row still shows the please_select placeholder, an empty sc_name is sent, so
            // the picker never receives placeholder text as a category name.
            UiSwitch.bundleRes(
                    this,
                    StoreClassActivity.class,
                    new BUN()
                            .putString("sc_id", factoryInfo.sc_id)
                            .putString(
                                    "sc_name",
                                    _ArrowviewCat.getText().equals(
                                            getString(R.string.please_select)) ? "" : _ArrowviewCat.getText()).ok(), 3000);
        }
    }

    final void onAvatarClick(View view) {
        // 判断公司名称是否已经填写，否则提示填写公司名称
        if (checkNameWritten() == false) {
            return;
        }
        // The target is set before the dialog opens, so the camera, gallery or crop result and the
        // later upload response are both routed to the avatar.
        uploadTarget = 0;
        new CaptureImageDialog(this, cropEnabled).show();
    }

    final void onYyzzClick(View view) {
        // 判断公司名称是否已经填写，否则提示填写公司名称
        if (checkNameWritten() == false) {
            return;
        }
        // Selects the yyzz row, so the picked image is shown there and arrUploaded saves
        // store_yyzz.
        uploadTarget = 1;
        new CaptureImageDialog(this, cropEnabled).show();
    }

    final void onYearClick(View view) {
        // 判断公司名称是否已经填写，否则提示填写公司名称
        if (checkNameWritten() == false) {
            return;
        }
        // The year and month come back under request code 10088 and are saved immediately.
        UiSwitch.singleRes(FactoryInfoActivity.this,
                YearSelectActivity.class, 10088);
    }

    final void onProvinceCityClick(View view) {
        // 判断公司名称是否已经填写，否则提示填写公司名称
        if (checkNameWritten() == false) {
            return;
        }
        // Passes the current province and city ids. The selection returns under request code 10086
        // and both ids are saved together.
        UiSwitch.bundleRes(
                this,
                AreaSelectActivity.class,
                new BUN()
                        .putString("province_id", factoryInfo.province_id)
                        .putString("city_id", factoryInfo.city_id)
                        .ok(), 10086);
    }

    final void onAddressClick(View view) {
        // 判断公司名称是否已经填写，否则提示填写公司名称
        if (checkNameWritten() == false) {
            return;
        }
        // Sends the current coordinates and address. The result returns under 3010 and updates the
        // address, coordinates and jingweidu in one save.
        UiSwitch.bundleRes(
                this,
                LocationActivity.class,
                new BUN().putString("lat", factoryInfo.lat)
                        .putString("lng", factoryInfo.lng)
                        .putString("name", factoryInfo.store_address).ok(),
                3010);
    }

    final void onDetailClick(View view) {
        // 判断公司名称是否已经填写，否则提示填写公司名称
        if (checkNameWritten() == false) {
            return;
        }
        // The 1005 result only updates store_content and the row label locally; that branch makes
        // no save call.
        UiSwitch.bundleRes(this, ContentActivity.class,
                new BUN().putInt("whitch", 1).putString("content",
                        factoryInfo.store_content).ok(),
                1005);
    }

    /**
     * A name can be entered only once. The tap is ignored after a name exists or before the record
     * has loaded. It shares request code 10010 with editField, so editingView is what marks the
     * result as the name.
     */
    final void onNameClick(View view) {
        // 公司名称填写后不可再修改
        if (nameWritten || factoryInfo == null) {
            return;
        }
        editingView = (ArrowRightView) view;
        UiSwitch.bundleRes(
                this,
                EditStringActivity.class,
                new BUN()
                        .putString("title", getString(R.string.company_name))
                        .putString("content", factoryInfo.store_name)
                        .putString("hint", "请填写" + getString(R.string.company_name))
                        .putString("field", "store_name").putInt("whitch", 1).ok(),
                10010);
    }

    /**
     * 打开文本编辑页面，编辑结果在 onActivityResult 中写回 view
     */
    private void editField(String title, String content, String field, ArrowRightView view, int inputType) {
        // 判断公司名称是否已经填写，否则提示填写公司名称
        if (checkNameWritten()) {
            // The row is remembered before launching, so the 10010 result can write the edited
            // text back into it.
            editingView = view;
            UiSwitch.bundleRes(
                    this,
                    EditStringActivity.class,
                    new BUN()
                            .putInt("input_type", inputType)
                            .putString("title", title)
                            .putString("content", content)
                            .putString("hint", "请填写" + title)
                            .putString("field", field)
                            .putInt("whitch", 1).ok(), 10010);
        }
    }

    final void onPhoneClick(View view) {
        // The placeholder text is sent as empty content, so the editor opens blank instead of
        // prefilled with the prompt.
        editField(getString(R.string.company_phone),
                _ArrowviewPhone.getText().equals(
                        getString(R.string.please_write)) ? ""
                        : _ArrowviewPhone.getText(),
                "store_mobile", (ArrowRightView) view, InputType.TYPE_CLASS_PHONE);
    }

    final void onMobileClick(View view) {
        editField(getString(R.string.company_mobile),
                _ArrowviewMobile.getText().equals(
                        getString(R.string.please_write)) ? ""
                        : _ArrowviewMobile.getText(),
                "store_phone", (ArrowRightView) view, InputType.TYPE_CLASS_PHONE);
    }

    final void onSaleClick(View view) {
        // Removes the last two characters, which are the " 万" suffix added whenever the value is
        // shown: the row text "120 万" becomes "120" in the editor.
        editField(getString(R.string.year_sale_store),
                _ArrowviewSale.getText().equals(
                        getString(R.string.please_write)) ? ""
                        : _ArrowviewSale.getText().substring(
                        0,
                        _ArrowviewSale.getText().length() - 2),
                "store_sale", (ArrowRightView) view, InputType.TYPE_CLASS_NUMBER);
    }

    final void onAreaClick(View view) {
        // Same trimming as the sale row, here for the two-character " ㎡" suffix: "300 ㎡" becomes
        // "300".
        editField(getString(R.string.manager_area),
                _ArrowviewArea.getText().equals(
                        getString(R.string.please_write)) ? ""
                        : _ArrowviewArea.getText().substring(
                        0,
                        _ArrowviewArea.getText().length() - 2),
                "store_area", (ArrowRightView) view, InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Stores checked as 1 and unchecked as 0, then saves only is_retail.
     */
    final void onRetailCheckChanged(CompoundButton arg0, boolean arg1) {
        // 判断公司名称是否已经填写，否则提示填写公司名称
        if (checkNameWritten() == false) {
            return;
        }
        factoryInfo.is_retail = arg1 ? 1 : 0;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("is_retail", "" + factoryInfo.is_retail);
        storeInfoPresenter.submitByType(params, 1, true);
    }

    /**
     * The overlay exists only while no name is written, so a tap here just shows the write-name
     * prompt.
     */
    final void onRetailLayClick(View view) {
        // 判断公司名称是否已经填写，否则提示填写公司名称
        if (checkNameWritten() == false) {
            return;
        }
    }

    /**
     * Same as the retail switch: checked maps to 1 and only is_service is saved.
     */
    final void onServiceCheckChanged(CompoundButton arg0, boolean arg1) {
        // 判断公司名称是否已经填写，否则提示填写公司名称
        if (checkNameWritten() == false) {
            return;
        }
        factoryInfo.is_service = arg1 ? 1 : 0;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("is_service", "" + factoryInfo.is_service);
        storeInfoPresenter.submitByType(params, 1, true);
    }

    void onServiceLayClick(View view) {
        // 判断公司名称是否已经填写，否则提示填写公司名称
        if (checkNameWritten() == false) {
            return;
        }
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        // 加载店铺信息
        ((FactoryInfoPresenter) presenter).loadFactoryInfo();
        // The null checks keep one instance of each helper presenter, even if this method runs
        // again.
        if (storeUploadPresenter == null) {
            storeUploadPresenter = new ImageUploadPresenter();
            storeUploadPresenter.attachView(this);
            addInteract(storeUploadPresenter);
        }
        if (storeInfoPresenter == null) {
            storeInfoPresenter = new SaveInfoPresenter();
            storeInfoPresenter.attachView(this);
            addInteract(storeInfoPresenter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery result can hold several paths. Only the first is shown and remembered, but the
        // whole list is uploaded, and arrUploaded uses only the first returned entry.
        if (requestCode == ImageSelectorUtils.REQUEST_SELECT && resultCode == RESULT_OK
                && null != data) {
            ArrayList<String> imageList = data
                    .getStringArrayListExtra(ImageSelectorUtils.EXTRA_RESULT);
            selectedImagePath = imageList.get(0); // 保存图片路径
            if (uploadTarget == 0)
                _ArrowviewAvatar.setImg(selectedImagePath);
            else
                _ArrowviewYyzz.setImg(selectedImagePath);
            storeUploadPresenter.uploadImages("store", imageList);
        } else if (requestCode == ImageSelectorUtils.REQUEST_CAMERA
                && resultCode == RESULT_OK) {
            // The camera writes to ImageSelectorUtils.tempFile; without that file there is nothing
            // to show or upload, so only the failure message appears.
            if (ImageSelectorUtils.tempFile == null) {
                show("失败");
            } else {
                String imgPath = ImageSelectorUtils.tempFile.getAbsolutePath();
                if (uploadTarget == 0)
                    _ArrowviewAvatar.setImg(imgPath);
                else
                    _ArrowviewYyzz.setImg(imgPath);
                storeUploadPresenter.uploadImages("store",
                        new AList<String>().add(imgPath).ok());
            }
        } else if (requestCode == ImageSelectorUtils.REQUEST_CROP
                && resultCode == RESULT_OK) {
            // The cropped image path is read from a static field on ImageSelectorUtils, not from
            // the result intent.
            String cropImagePath = ImageSelectorUtils.cropImagePath;
            selectedImagePath = cropImagePath; // 保存图片路径
            if (uploadTarget == 0)
                _ArrowviewAvatar.setImg(selectedImagePath);
            else
                _ArrowviewYyzz.setImg(selectedImagePath);
            Log.d("ImageSelector", cropImagePath);
            storeUploadPresenter.uploadImages("store",
                    new AList<String>().add(cropImagePath).ok());
        } else if (resultCode == RESULT_OK
                && requestCode == 3000) {
            String store_catid = data.getStringExtra("sc_id");
            String store_catname = data.getStringExtra("sc_name");
            // Saves only when the category id actually changed; picking the same category again
            // makes no request.
            if (!store_catid.equals(factoryInfo.sc_id)) {
                _ArrowviewCat
                        .setSubTitle(TextUtils.isEmpty(store_catname) ? getString(R.string.please_select) : store_catname);
                factoryInfo.sc_id = store_catid;
                factoryInfo.sc_name = store_catname;
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("sc_id", factoryInfo.sc_id);
                storeInfoPresenter.submitByType(params, 1, true);
            }
        } else if (resultCode == RESULT_OK
                && requestCode == 3010) {
            // The coordinates and address come back together, and jingweidu is built from them as
            // display text. All four values are saved in a single call.
            Bundle bundle = data.getExtras();
            factoryInfo.lng = bundle.getString("Ing");
            factoryInfo.lat = bundle.getString("Iat");
            factoryInfo.store_address = bundle.getString("DetailedAddress");
            factoryInfo.jingweidu = "经度:" + factoryInfo.lng + ",纬度:"
                    + factoryInfo.lat;
            _ArrowviewAddress.setSubTitle(factoryInfo.store_address);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("lng", factoryInfo.lng);
            params.put("lat", factoryInfo.lat);
            params.put("store_address", factoryInfo.store_address);
            params.put("jingweidu", factoryInfo.jingweidu);
            storeInfoPresenter.submitByType(params, 1, true);
            _ArrowviewAddress.setSubTitleLeftImgIc(R.mipmap.address);
        } else if (resultCode == RESULT_OK
                && requestCode == 1005) {
            String content = data.getExtras().getString("content");
            factoryInfo.store_content = content;
            // Any non-empty content switches the label to goon_write, and an empty result resets
            // it to please_write.
            if (!TextUtils.isEmpty(factoryInfo.store_content)) {
                _ArrowviewDetail.setSubTitle(getString(R.string.goon_write));
            } else {
                _ArrowviewDetail.setSubTitle(getString(R.string.please_write));
            }
        } else if (resultCode == RESULT_OK
                && requestCode == 10010) {
            Bundle stringBundle = data.getExtras();
            if (stringBundle != null) {
                String content = stringBundle.getString("content");
                // Every 10010 result first shows the raw text. The sale and area branches below
                // then replace it with the text plus its unit suffix.
                editingView
                        .setSubTitle(TextUtils.isEmpty(content) ? getString(R.string.please_write) : content);
                if (editingView.equals(_ArrowviewName)) {
                    // pendingParams is non-empty only when showFactory filled location fields from
                    // local storage. They are sent here, once, with the third argument false,
                    // unlike the other saves.
                    if (pendingParams.size() > 0)
                        storeInfoPresenter.submitByType(pendingParams, 1, false);
                    // Unlocks editing: the switches become usable and their overlays disappear, so
                    // later taps pass checkNameWritten.
                    nameWritten = true;
                    _CbIsRetail.setEnabled(true);
                    _CbIsService.setEnabled(true);
                    _LayIsRetail.setVisibility(View.GONE);
                    _LayIsService.setVisibility(View.GONE);
                } else if (editingView.equals(_ArrowviewSale)) {
                    /**
                     * 年销售额，单位万元
                     */
                    editingView
                            .setSubTitle(TextUtils.isEmpty(content) ? getString(R.string.please_write) : content + " 万");
                } else if (editingView.equals(_ArrowviewArea)) {
                    /**
                     * 经营面积 单位为平方米
                     */
                    editingView.setSubTitle(TextUtils.isEmpty(content) ? getString(R.string.please_write) : content + " ㎡");
                }
            }
        } else if (resultCode == RESULT_OK
                && requestCode == 10086) {
            // Stores both names and both ids. The row shows "province city", and only the two ids
            // are sent to the server.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                factoryInfo.province_name = bundle.getString("province_name");
                factoryInfo.province_id = bundle.getString("province_id");
                factoryInfo.city_name = bundle.getString("city_name");
                factoryInfo.city_id = bundle.getString("city_id");
                _ArrowviewProvinceCity.setSubTitle(factoryInfo.province_name
                        + " " + factoryInfo.city_name);
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("province_id", factoryInfo.province_id);
                params.put("city_id", factoryInfo.city_id);
                storeInfoPresenter.submitByType(params, 1, true);
            }
        } else if (resultCode == RESULT_OK
                && requestCode == 10088) {
            // The row shows the year, then 年, then the month, then 月. Both parts are saved
            // together.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                factoryInfo.store_starttime_year = bundle.getString("year");
                factoryInfo.store_starttime_month = bundle.getString("month");
                _ArrowviewYear.setSubTitle(factoryInfo.store_starttime_year
                        + "年" + factoryInfo.store_starttime_month + "月");
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("store_starttime_year",
                        factoryInfo.store_starttime_year);
                params.put("store_starttime_month",
                        factoryInfo.store_starttime_month);
                storeInfoPresenter.submitByType(params, 1, true);
            }
        }
    }

    /**
     * Called from createPresenter; initThings relies on the base presenter being this type when it
     * casts it.
     */
    public FactoryInfoPresenter newFactoryInfoPresenter() {
        return new FactoryInfoPresenter();
    }

    @Override
    public void showFactory(FactoryInfo data) {
        // The record is kept by reference, so later handlers edit this same object before each
        // save.
        factoryInfo = data;
        onError(0, null);
        _ArrowviewAddress.setSubTitle(!TextUtils.isEmpty(factoryInfo.store_address) ? factoryInfo.store_address :
                getContext().getString(R.string.please_select));
        // A non-empty loaded name locks the name row: it is disabled and loses its arrow.
        nameWritten = !TextUtils.isEmpty(data.store_name);
        _ArrowviewName.setEnabled(!nameWritten);
        // 把箭头隐藏掉，箭头的用户就不能编辑了
        _ArrowviewName.setImgArrow(!nameWritten);
        _ArrowviewName.setSubTitle(!TextUtils.isEmpty(factoryInfo.store_name) ? factoryInfo.store_name :
                getContext().getString(R.string.please_write));
        _ArrowviewCat.setSubTitle(!TextUtils.isEmpty(factoryInfo.sc_name) ? factoryInfo.sc_name :
                getContext().getString(R.string.please_select));
        _ArrowviewMobile.setSubTitle(!TextUtils.isEmpty(factoryInfo.store_phone) ? factoryInfo.store_phone :
                getContext().getString(R.string.please_write));
        _ArrowviewPhone.setSubTitle(!TextUtils.isEmpty(factoryInfo.store_mobile) ? factoryInfo.store_mobile :
                getContext().getString(R.string.please_write));
        _ArrowviewYear.setSubTitle((!TextUtils.isEmpty(factoryInfo.store_starttime_year)) ? factoryInfo.store_starttime_year + "年" + factoryInfo.store_starttime_month + "月" : getContext().getString(R.string.please_write));
        _ArrowviewArea.setSubTitle(!TextUtils.isEmpty(factoryInfo.store_area) ? factoryInfo.store_area + " ㎡" : getContext().getString(R.string.please_write));
        _ArrowviewSale.setSubTitle(!TextUtils.isEmpty(factoryInfo.store_sale) ? factoryInfo.store_sale + " 万" : getContext().getString(R.string.please_write));
        _ArrowviewDetail.setSubTitle(!TextUtils
                .isEmpty(factoryInfo.store_content) ? getString(R.string.goon_write):getContext().getString(R.string.please_write));
        // Recreated on each load, so only fields found empty in the latest record are queued for
        // saving.
        pendingParams = new HashMap<String, String>();
        /**
         * 省份、城市、地址、经纬度为空时，用本地保存的定位信息补全，并记下待提交的参数
         */
        if (TextUtils.isEmpty(factoryInfo.province_name)) {
            factoryInfo.province_name = SPUtil.open(getContext(), "location")
                    .getString("province_name");
            factoryInfo.province_id = SPUtil.open(getContext(), "location")
                    .getString("province_id");
            if (TextUtils.isEmpty(factoryInfo.province_id)) {
                factoryInfo.province_name = getString(R.string.beijing);
                factoryInfo.province_id = "1";
            }
            pendingParams.put("province_id", factoryInfo.province_id);
        }
        // Same fallback for the city, with the fixed id "36" when no city id is stored.
        if (TextUtils.isEmpty(factoryInfo.city_name)) {
            factoryInfo.city_name = SPUtil.open(getContext(), "location")
                    .getString("city_name");
            factoryInfo.city_id = SPUtil.open(getContext(), "location")
                    .getString("city_id");
            if (TextUtils.isEmpty(factoryInfo.city_id)) {
                factoryInfo.city_name = getString(R.string.beijing);
                factoryInfo.city_id = "36";
            }
            pendingParams.put("city_id", factoryInfo.city_id);
        }
        // An address from the store is shown and queued. With none at all, the row asks the user
        // to enter one. The address icon is set here only when the server already had an address.
        if (TextUtils.isEmpty(factoryInfo.store_address)) {
            factoryInfo.store_address = SPUtil.open(getContext(), "location")
                    .getString("address");
            if (!TextUtils.isEmpty(factoryInfo.store_address)) {
                _ArrowviewAddress.setSubTitle(factoryInfo.store_address);
                pendingParams.put("store_address", factoryInfo.store_address);
            } else {
                _ArrowviewAddress.setSubTitle(getString(R.string.loc_fail_and_please_write));
            }
        } else {
            _ArrowviewAddress.setSubTitleLeftImgIc(R.mipmap.address);
        }
        // The stored latitude and longitude are queued even when they are themselves empty.
        if (TextUtils.isEmpty(factoryInfo.lat)) {
            factoryInfo.lat = SPUtil.open(getContext(), "location").getString(
                    "lat");
            pendingParams.put("lat", factoryInfo.lat);
        }
        if (TextUtils.isEmpty(factoryInfo.lng)) {
            factoryInfo.lng = SPUtil.open(getContext(), "location").getString(
                    "lng");
            pendingParams.put("lng", factoryInfo.lng);
        }
        _ArrowviewProvinceCity.setSubTitle(factoryInfo.province_name + " "
                + factoryInfo.city_name);

        // The checked state is set before the listeners are attached further down, so showing the
        // loaded values does not trigger a save.
        if (factoryInfo.is_retail == 1) {
            _CbIsRetail.setChecked(true);
        } else {
            _CbIsRetail.setChecked(false);
        }
        if (factoryInfo.is_service == 1) {
            _CbIsService.setChecked(true);
        } else {
            _CbIsService.setChecked(false);
        }
        if (!TextUtils.isEmpty(factoryInfo.store_avatar_url)) {
            _ArrowviewAvatar.setImg(factoryInfo.store_avatar_url);
        }
        if (!TextUtils.isEmpty(factoryInfo.store_yyzz_url)) {
            _ArrowviewYyzz.setImg(factoryInfo.store_yyzz_url);
        }
        _CbIsRetail.setOnCheckedChangeListener((buttonView, isChecked) -> onRetailCheckChanged(buttonView, isChecked));
        _CbIsService.setOnCheckedChangeListener((buttonView, isChecked) -> onServiceCheckChanged(buttonView, isChecked));
        // Without a name, the switches are disabled and covered by visible overlays whose taps
        // show the write-name prompt.
        if (nameWritten) {
            _LayIsRetail.setVisibility(View.GONE);
            _LayIsService.setVisibility(View.GONE);
            _CbIsRetail.setEnabled(true);
            _CbIsService.setEnabled(true);
        } else {
            _LayIsRetail.setVisibility(View.VISIBLE);
            _LayIsService.setVisibility(View.VISIBLE);
            _CbIsRetail.setEnabled(false);
            _CbIsService.setEnabled(false);
        }
        _LayIsRetail.setOnClickListener(view -> onRetailLayClick(view));
        _LayIsService.setOnClickListener(view -> onServiceLayClick(view));
    }


    @Override
    public BasePresenter createPresenter() {
        return newFactoryInfoPresenter();
    }

    /**
     * Status 1 means success. Only the first returned file is used: its savename is what gets
     * saved, and its savepath is kept for display. Any other status shows the server's info text.
     */
    @Override
    public void arrUploaded(RES<ArrayList<UploadImage>> res) {
        if (res.status == 1) {
            if (uploadTarget == 0) {
                factoryInfo.store_avatar_url = res.datas.get(0).savepath;
                factoryInfo.store_avatar = res.datas.get(0).savename;
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("store_avatar", factoryInfo.store_avatar);
                storeInfoPresenter.submitByType(params, 1, true);
            } else if (uploadTarget == 1) {
                factoryInfo.store_yyzz = res.datas.get(0).savename;
                factoryInfo.store_yyzz_url = res.datas.get(0).savepath;
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("store_yyzz", factoryInfo.store_yyzz);
                storeInfoPresenter.submitByType(params, 1, true);
            }
        } else {
            show(res.info);
        }
    }

    /**
     * Shows the write-name prompt as a side effect whenever it returns false, so callers just
     * return without a message of their own.
     */
    public boolean checkNameWritten() {
        if (nameWritten == false) {
            show(getString(R.string.write_name_first));
        }
        return nameWritten;
    }

    @Override
    public void onScrollEnd() {

    }

    /**
     * 保存信息成功
     */
    @Override
    public void onSubmitted() {
        // After any successful save, this simulates a tap on the province/city row. The same name
        // check and area-picker launch run as for a user tap.
        _ArrowviewProvinceCity.performClick();
    }
}
