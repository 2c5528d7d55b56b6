/*
 * Screen for publishing a new goods listing or editing one, in edit mode when the intent carries a
 * non-empty "g_id" extra. In edit mode the presenter loads the goods and setGoodsDetail fills the
 * form, category ids, description and pictures. The category comes from a selector screen or a
 * two-level popup, the description from a content editor, and pictures from the gallery or camera.
 * Tapping the right title button first uploads any local pictures through ImageUploadPresenter,
 * then arrUploaded calls publish. publish sends every field to GoodsPublishPresenter, and
 * publishSuccess returns RESULT_OK and closes the screen.
 */
package com.meltedex.seller.older.personcenter.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.activity.ContentActivity;
import com.meltedex.seller.ui.activity.GoodsCatSelectActivity;
import com.meltedex.seller.ui.mvp.view.ArrUploadView;
import com.meltedex.seller.ui.mvp.view.GoodsDetailView;
import com.meltedex.seller.ui.mvp.model.Goods;
import com.meltedex.seller.ui.mvp.model.GoodsClass;
import com.meltedex.seller.ui.mvp.model.UploadImage;
import com.meltedex.seller.ui.mvp.presenter.account.ImageUploadPresenter;
import com.meltedex.seller.ui.mvp.presenter.GoodsPublishPresenter;
import com.meltedex.seller.ui.widget.common.ArrowRightView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.meltedex.seller.ui.widget.TwoListPopup;
import com.utils.RES;
import com.torverio.ui.cache.KeyValue;
import com.torverio.ui.cache.Option;
import com.torverio.utils.BUN;
import com.torverio.utils.ImageSelectorUtils;
import com.torverio.utils.SoftInputUtils;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.CheckBoxLayout;
import com.torverio.widget.CheckedListener;
import com.torverio.widget.DialogHelper;
import com.torverio.widget.PicsRecyclerView;

import java.util.ArrayList;

public class CreateProducActivity extends BaseActivity<GoodsPublishPresenter> implements View.OnClickListener, ArrUploadView, GoodsDetailView {

    /**
     * Sent to publishGoods as given; the circle checkbox listener switches it between "on" and
     * "off".
     */
    private String checkType = "on";

    public static final int TO_PUBLISH = 1001;
    private Context context;
    private EditText goodNameEditText;

    private TextView typeEditText;
    private EditText goodPriceEditText;
    private EditText qualityEditText;
    private EditText colorEditText;
    private EditText lengthEditText;
    private EditText widthEditText;
    private EditText heightEditText;
    private TwoListPopup popTwoListView;

    private CheckBoxLayout cheapCheckBox, circleCheckBox;
    private PicsRecyclerView picsRecyclerView;

    /**
     * gc_id is the category id sent as the goods' own class, with gc_id1 and gc_id2 as the first
     * and second level ids. They are filled by setGoodsDetail, the selector result or the popup.
     */
    private String gc_id, gc_id1, gc_id2;

    private String g_id;

    /**
     * "1" while the cheap checkbox is checked, "0" otherwise, passed to publishGoods unchanged.
     */
    private String is_special = "0";
    private ArrowRightView arrowview_detail;


    private void initView() {
        goodNameEditText = (EditText) findViewById(R.id.create_pruduct_name);
        goodNameEditText.requestFocus();
        SoftInputUtils.showSoftInput(goodNameEditText);

        typeEditText = (TextView) findViewById(R.id.create_pruduct_type);
        typeEditText.setOnClickListener(this);
        goodPriceEditText = (EditText) findViewById(R.id.create_pruduct_price);
        qualityEditText = (EditText) findViewById(R.id.create_pruduct_material);
        colorEditText = (EditText) findViewById(R.id.create_pruduct_color);
        lengthEditText = (EditText) findViewById(R.id.create_pruduct_length);

        heightEditText = (EditText) findViewById(R.id.create_pruduct_height);
        widthEditText = (EditText) findViewById(R.id.create_pruduct_width);

        picsRecyclerView = (PicsRecyclerView) findViewById(R.id.pics_rv);

        cheapCheckBox = (CheckBoxLayout) findViewById(R.id.create_product_cheap);
        cheapCheckBox.setOnCheckedListener(new checkChangeListener());
        circleCheckBox = (CheckBoxLayout) findViewById(R.id.create_product_circle);
        circleCheckBox.setOnCheckedListener(new checkChangeListener());
        // g_id was read in initThings before initView runs, so the title texts and the circle
        // checkbox state follow the mode.
        if (!TextUtils.isEmpty(g_id)) {
            titleBar.getTvTitle().setText("编辑");
            titleBar.setRightText("保存");
            circleCheckBox.setChecked(false);
        } else {
            titleBar.getTvTitle().setText("发布新品");
            titleBar.setRightText("发布");
            circleCheckBox.setChecked(true);
        }

        // Needs context, which initThings assigns before calling initView; its lists are filled by
        // setGoodsClass.
        popTwoListView = new TwoListPopup(context, true);

        arrowview_detail = (ArrowRightView) findViewById(R.id.arrowview_detail);

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        this.context = this;

        // A missing extras bundle leaves g_id null, which counts as empty and keeps create mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            g_id = bundle.getString("g_id");
        }
        if (!TextUtils.isEmpty(g_id)) {
            presenter.loadGoods(g_id);
        }

        // The null check creates and attaches the upload presenter once, then hands it to
        // addInteract. Its results come back through arrUploaded.
        if(iUploadInteract==null){
            iUploadInteract = new ImageUploadPresenter();
            iUploadInteract.attachView(this);
            addInteract(iUploadInteract);
        }

        initView();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each selected path becomes a picture and raises pendingCount by one. For example,
        // picking three images adds three, so the next publish tap uploads before publishing.
        if (requestCode == ImageSelectorUtils.REQUEST_SELECT && resultCode == RESULT_OK && data != null) {
            ArrayList<String> pics = data.getStringArrayListExtra("select_result");
            for (String url : pics) {
                picsRecyclerView.pendingCount++;
                picsRecyclerView.addPic(new Option(url, 1, 2));
            }

        } else if (requestCode == ImageSelectorUtils.REQUEST_CAMERA && resultCode == RESULT_OK) {
            // The camera writes to ImageSelectorUtils.tempFile; when that is null nothing is added
            // and a failure toast is shown.
            if (ImageSelectorUtils.tempFile == null) {
                show("失败");
            } else {
                picsRecyclerView.pendingCount++;
                String picPath = ImageSelectorUtils.tempFile.getAbsolutePath();

                picsRecyclerView.addPic(new Option(picPath, 1, 2));
            }
        } else if (resultCode == RESULT_OK && requestCode == 1005) {
            Bundle bundle = data.getExtras();
            String content = bundle.getString("content");
            goods.goods_body = content;
            arrowview_detail.setSubTitle("继续编辑");
        } else if (resultCode == RESULT_OK && requestCode == 10087) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                gc_id1 = bundle.getString("gc_id1");
                gc_id = bundle.getString("gc_id");
                gc_id2 = bundle.getString("gc_id");
                String name = bundle.getString("name");
                typeEditText.setText(name);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the category field is routed here; the soft keyboard is hidden before the selector
        // opens.
        switch (view.getId()) {
            case R.id.create_pruduct_type:
                SoftInputUtils.hideSoftMethod(typeEditText);
                UiSwitch.singleRes(this, GoodsCatSelectActivity.class, 10087);
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_create_pruduct;
    }

    @BindView(R.id.title_bar)
    TitleBarTwo titleBar;

    @Override
    public void initListeners() {

        // Opens the editor with empty content. setGoodsDetail replaces this listener with one that
        // passes the loaded description.
        arrowview_detail.setOnClickListener(view -> {
            UiSwitch.bundleRes(this, ContentActivity.class, new BUN().putString("content", "").putInt("whitch", 3).ok(), 1005);
        });

        titleBar.getTvRight().setOnClickListener(view -> {
            DialogHelper.showProgressDialog(getContext(), "正在发布...");
            // local pictures are uploaded first; publish() runs once the upload returns
            if (picsRecyclerView.pendingCount > 0) {
                ArrayList<String> path = new ArrayList<>();

                for (int i = 0; i < picsRecyclerView.getPics().size(); i++) {
                    Option op = picsRecyclerView.getPics().get(i);
                    if (TextUtils.isEmpty(op.title)) {
                        continue;
                    }
                    if (!op.title.startsWith("http://")) {
                        path.add(op.title);
                    }
                }

                iUploadInteract.uploadImages("goods", path);
            } else {
                publish();
            }
        });
    }

    /**
     * Reads every field at call time; image names come from uploadedNames, and the cover index
     * comes from the pictures adapter. goods.goods_id comes from the loaded goods in edit mode and
     * from the default Goods instance otherwise.
     */
    private void publish() {
        presenter.publishGoods(gc_id, gc_id1, gc_id2, goodNameEditText.getText().toString(), typeEditText.getText().toString(), goodPriceEditText.getText().toString(), checkType, qualityEditText.getText().toString(), colorEditText.getText().toString(), lengthEditText.getText().toString(), widthEditText.getText().toString(), heightEditText.getText().toString(), goods.goods_body, picsRecyclerView.uploadedNames.toArray(new String[11]), goods.goods_id, is_special,picsRecyclerView.getPicsAdapter().getCover());
    }

    /**
     * One class serves both checkboxes and tells them apart by comparing the view with each field.
     */
    private class checkChangeListener implements CheckedListener {

        @Override
        public void onChecked(View checkView, boolean check) {
            if (checkView == cheapCheckBox) {
                if (check) {
                    is_special = "1";
                } else {
                    is_special = "0";
                }
            } else if (checkView == circleCheckBox) {
                if (check) {
                    checkType = "on";
                } else {
                    checkType = "off";
                }
            }
        }
    }

    @Override
    public void publishSuccess() {
        // RESULT_OK lets the screen that started this one see that the goods were saved.
        setResult(RESULT_OK);
        finishActivity();
    }

    private ImageUploadPresenter iUploadInteract;


    @Override
    public void arrUploaded(RES<ArrayList<UploadImage>> datas) {
        if (datas.status == RES.STATUS_OK) {
            // Resetting pendingCount lets another publish tap skip the upload. Saved names are
            // appended after any already in uploadedNames, and each local picture takes its
            // uploaded address, so a retry does not upload it again and its × removes its name.
            picsRecyclerView.pendingCount = 0;
            int i = 0;
            for (Option op : picsRecyclerView.getPics()) {
                if (!TextUtils.isEmpty(op.title) && !op.title.startsWith("http://")) op.title = datas.datas.get(i++).savepath;
            }
            for (UploadImage image : datas.datas) {
                picsRecyclerView.uploadedNames.add(image.savename);
            }
            publish();
        } else {
            // On failure the server's info text is shown and publish is not called, so
            // pendingCount stays above zero and the next tap uploads again.
            Toasts.show(getContext(), _Body, datas.info);
        }

    }

    /**
     * Each first-level KeyValue holds the class id as key and the class name as value.
     */
    public void setGoodsClass(ArrayList<GoodsClass> goodsClasses) {
        ArrayList<KeyValue> goodsFirst = new ArrayList<>();
        for (GoodsClass gc : goodsClasses) {
            goodsFirst.add(new KeyValue(gc.gc_id, gc.gc_name));
        }
        popTwoListView.setFirstData(goodsFirst);
        // position is used as the index into goodsClasses, so the first list must keep the same
        // order as goodsClasses.
        popTwoListView.setFirstItemClickListener((position, item, view) -> {
            final KeyValue first = (KeyValue) item;

            ArrayList<GoodsClass> children = goodsClasses.get(position).child;
            // A first-level item with no children leaves the second list, the ids and the open
            // popup unchanged.
            if (children != null && children.size() > 0) {
                gc_id1 = first.key;
                ArrayList<KeyValue> goodsSecond = new ArrayList<>();
                for (GoodsClass gc : children) {
                    goodsSecond.add(new KeyValue(gc.gc_id, gc.gc_name));
                }
                popTwoListView.setSecondData(goodsSecond);
                // Each first-level click replaces the second-level listener, so only the most
                // recently opened group's ids are stored.
                popTwoListView.setSecondItemClickListener((childPosition, childItem, childView) -> {
                    popTwoListView.dismiss();
                    KeyValue second = ((KeyValue) childItem);
                    gc_id2 = second.key;
                    // Choosing a second-level item makes it the goods' class, so gc_id and gc_id2
                    // hold the same id. gc_id1 was set when its parent was clicked.
                    gc_id = gc_id2;

                    typeEditText.setText(((KeyValue) childItem).value);
                });
            }
        });
    }

    @Override
    public GoodsPublishPresenter createPresenter() {
        return new GoodsPublishPresenter();
    }

    @Override
    public void setGoodsDetail(Goods goods) {
        // Replaces the default Goods, so later description edits and publish work on the loaded
        // object.
        this.goods = goods;
        if (!TextUtils.isEmpty(goods.goods_name)) {
            goodNameEditText.setText(goods.goods_name);
            goodNameEditText.setSelection(goods.goods_name.length());
        }

        typeEditText.setText(goods.gc_name);
        gc_id = goods.gc_id;
        gc_id1 = goods.gc_id_1;
        gc_id2 = goods.gc_id_2;
        goodPriceEditText.setText(goods.goods_price);
        qualityEditText.setText(goods.quality);
        colorEditText.setText(goods.color);
        lengthEditText.setText(goods.size_1);
        widthEditText.setText(goods.size_2);
        heightEditText.setText(goods.size_3);

        // The subtitle shows whether a description already exists.
        arrowview_detail.setSubTitle(TextUtils.isEmpty(goods.goods_body) ? "请填写" : "继续编辑");

        arrowview_detail.setOnClickListener(view -> {
            UiSwitch.bundleRes(this, ContentActivity.class, new BUN().putString("content", goods.goods_body).putInt("whitch", 3).ok(), 1005);
        });

        ArrayList<String> whichAdd = new ArrayList<>();
        for (String url : goods.goods_images) {
            whichAdd.add(url);
        }

        picsRecyclerView.urlPrefix = "http://img2.shop.example/goods/";
        picsRecyclerView.setPics(whichAdd, 2);

        // Marks as cover the position whose full image URL equals goods_image. If several match,
        // the last one wins; if none match, the cover is left unchanged.
        for (int i = 0; i < goods.goods_images_url.size(); i++) {
            if (goods.goods_images_url.get(i).equals(this.goods.goods_image)) {
                picsRecyclerView.getPicsAdapter().setCover(i);
            }
        }
    }

    /**
     * Starts as an empty Goods, so a description returned in create mode and publish both have an
     * object to use before any load.
     */
    private Goods goods = new Goods();

}
