/*
 * Shows one goods item with its images, price, parameters, HTML body and store details, and lets
 * the user share it, favorite it, dial the store or open related screens. initThings finds the
 * goods id and asks the GoodsPresenter to load it. The presenter answers through showGoods, which
 * fills the views, builds a Store for showStore and requests the store's other goods. Those goods
 * arrive in showGoodsList for the grid. Scroll callbacks fade the header in and move the
 * slideshow, and the click handlers rely on goods having been set by showGoods.
 */
package com.meltedex.seller.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.utils.ShareUtils;

import com.jaeger.library.StatusBarUtil;
import com.meltedex.seller.R;
import com.meltedex.seller.older.personcenter.product.CreateProducActivity;
import com.meltedex.seller.older.personcenter.product.ProductGridviewAdapter;
import com.meltedex.seller.older.personcenter.product.ProductManageListActivity;
import com.meltedex.seller.older.store.detail.StoreDetailActivity;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.Ad;
import com.meltedex.seller.ui.mvp.model.Goods;
import com.meltedex.seller.ui.mvp.model.Store;
import com.meltedex.seller.ui.mvp.presenter.GoodsPresenter;
import com.meltedex.seller.ui.mvp.view.GoodsView2;
import com.meltedex.seller.ui.widget.common.AdsViewPager;
import com.utils.WebViewUtils;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.BUN;
import com.torverio.utils.ColorUtils;
import com.torverio.utils.PhoneUtils;
import com.torverio.utils.SoftInputUtils;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.UiUtils;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.utils.observablescroll.ObservableScrollView;
import com.torverio.utils.observablescroll.ObservableScrollViewCallbacks;
import com.torverio.utils.observablescroll.ScrollState;
import com.torverio.widget.common.EditDialog;

import java.io.File;
import java.util.ArrayList;

public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener, GoodsView2, ObservableScrollViewCallbacks, ObservableScrollView.OnParallaxScrollListener {
    /**
     * Replaced as a whole by showGoodsList and handed to the grid adapter, so grid positions index
     * straight into it.
     */
    private            ArrayList<Goods> goodsList     = new ArrayList<>();
    @BindView(R.id.product_detail_color)    TextView    productDetailColor;
    @BindView(R.id.product_detail_quality)  TextView    productDetailQuality;
    @BindView(R.id.product_detail_size)     TextView    productDetailSize;
    @BindView(R.id.lay_detail)              LinearLayout       layDetail;
    @BindView(R.id.nav_back)                ImageView          _NavBack;
    @BindView(R.id.nav_title)               TextView           _NavTitle;
    @BindView(R.id.tv_goods_price)          TextView           _TvGoodsPrice;
    @BindView(R.id.web_detail)             WebView            _WebDetail;
    @BindView(R.id.head_layout)             FrameLayout        _HeadLayout;
    @BindView(R.id.lay_head_wrapper)        LinearLayout       _LayHeadWrapper;
    @BindView(R.id.nested_scroll)           ObservableScrollView observableScrollView;
    @BindView(R.id.lay_goods_price)         LinearLayout       layGoodsPrice;
    @BindView(R.id.slideshowView)           AdsViewPager      slideshowView;
    @BindView(R.id.product_detail_goodname) TextView           productDetailGoodname;
    @BindView(R.id.tv_share)                ImageView          tvShare;
    @BindView(R.id.textView)                TextView           textView;
    @BindView(R.id.img_avatar)              ImageView          imgAvatar;
    @BindView(R.id.product_detail_name)     TextView           productDetailName;
    @BindView(R.id.product_detail_addr)     TextView           productDetailAddr;
    @BindView(R.id.tv_item_val_0)           TextView           tvItemVal0;

    @BindView(R.id.tv_item_val_1)           TextView           tvItemVal1;
    @BindView(R.id.tv_item_val_2)           TextView           tvItemVal2;

    @BindView(R.id.textView6)               TextView           textView6;

    @BindView(R.id.product_detail_like)     GridView productDetailLike;
    @BindView(R.id.product_detail_edit)     Button     productDetailEdit;
    @BindView(R.id.cb_collect)              ImageView  cbCollect;
    @BindView(R.id.tab_layout)              TabLayout          tabLayout;
    @BindView(R.id.lay_share)               LinearLayout  layShare;
    private String       goodsId;
    private String       imagePath;
    private String       imageUrl;
    private String       storeAddress;
    private String       storeMobile;
    private String       storePhone;
    private Goods        goods;
    private String       storeId;
    private ProductGridviewAdapter adapter;
    /**
     * Static, so every instance shares these values: the last showStore call wins, and the address
     * click on any instance sends those coordinates to the map.
     */
    public static String         latitude  = "";
    public static String         longitude = "";
    private       String         storeName;
    /**
     * Set to 260dp in pixels in initThings and used as the divisor for the header fade and the
     * slideshow zoom.
     */
    private              int headerHeight = 0;
    private              int primaryColor;

    /**
     * Opens a new instance of this same screen for the tapped goods item, passing its goods_id
     * under "g_id", the key initThings reads.
     */
    final void onGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        Goods good = goodsList.get(position);
        UiSwitch.bundle(getContext(), GoodsDetailActivity.class, new BUN().putString("g_id", good.goods_id).ok());
    }

    final void dialMobile(View view) {
        PhoneUtils.dial(getContext(), goods.store_mobile);
    }

    /**
     * imagePath is filled by a background thread started in showGoods, so it is still null if the
     * share tap comes first or no cached file was found.
     */
    final void shareGoods(View view) {
        ShareUtils.oneKeyShare(this, goods.goods_name, storeName, this.getString(R.string.app_name), "http://shop.example/Goods/detail.html?id=" + goodsId, imagePath);
    }

    // sends the current favorite state to the server, then flips it locally
    private void toggleFavorite(String content) {

        ((GoodsPresenter) presenter).postGoodsFavorite(goods.goods_id, goods.favorite, content);
        // The presenter received the old value before this flip. Zero becomes 1, and any other
        // value becomes 0, so the icon below always matches the new state.
        goods.favorite = goods.favorite == 0 ? 1 : 0;
        cbCollect.setImageResource(goods.favorite == 0 ? R.drawable.like : R.drawable.like2);

    }

    void dialPhone(View view) {
        PhoneUtils.dial(getContext(), goods.store_phone);
    }

    /**
     * An item that is not yet favorited needs a note from the EditDialog, and submitCollectNote
     * takes it from there. An item already favorited is toggled at once, with the goods name as
     * the content.
     */
    final void collect(View view) {

        if (goods.favorite == 0) {
            new EditDialog(getContext(), 2, R.string.collect, goods.goods_name, "", (editText, content) -> submitCollectNote(editText, content)).show();

        } else {
            toggleFavorite(goods.goods_name);
        }

    }

    final void back(View view) {
        finishActivity();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public GoodsPresenter newPresenter() {
        return new GoodsPresenter();
    }

    /**
     * Runs at the end of initThings, after the load request. It sets up the click handlers that
     * onClick and the grid depend on.
     */
    private void initViews() {

        cbCollect = (ImageView) findViewById(R.id.cb_collect);
        productDetailName.setOnClickListener(this);
        productDetailAddr.setOnClickListener(this);
        tvShare = (ImageView) findViewById(R.id.tv_share);
        layShare.setOnClickListener(view -> shareGoods(view));
        productDetailLike.setNumColumns(3);
        // The grid cannot take focus, and the slideshow requests it, so focus stays on the
        // slideshow at the top rather than moving to the grid.
        productDetailLike.setFocusable(false);
        productDetailLike.setFocusableInTouchMode(false);
        slideshowView.requestFocus();
        productDetailLike.setOnItemClickListener((parent, view, position, id) -> onGridItemClick(parent, view, position, id));


        productDetailEdit.setOnClickListener(this);
    }

    @Override
    public void initListeners() {
        _NavBack.setOnClickListener(v -> back(v));

        cbCollect.setOnClickListener(v -> collect(v));

        observableScrollView.addScrollViewCallbacks(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 is the first tab added in initThings and shows the HTML body; any other
                // tab shows the parameter layout instead.
                if (tab.getPosition() == 0) {
                    _WebDetail.setVisibility(View.VISIBLE);
                    layDetail.setVisibility(View.GONE);
                } else {
                    _WebDetail.setVisibility(View.GONE);
                    layDetail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        final Bundle bundle = getIntent().getExtras();

        // For example, at a density of 3 this gives 780 px, the scroll distance over which the
        // header becomes fully opaque.
        headerHeight = UiUtils.dp2px(getContext(), 260);
        primaryColor = getResources().getColor(R.color.colorPrimary);
        UiUtils.setStatusBarPadding(_LayHeadWrapper, -1);

        // The order of addTab sets the tab positions that onTabSelected tests, so swapping these
        // lines swaps what each tab shows.
        tabLayout.addTab(tabLayout.newTab().setText("图文详情"));
        tabLayout.addTab(tabLayout.newTab().setText("产品参数"));

        // An id from the launching intent wins; with no extras at all, the static good_id of
        // ProductManageListActivity is used.
        if (bundle != null) {

            goodsId = bundle.getString("g_id");

        } else {
            goodsId = ProductManageListActivity.good_id;
        }

        ((GoodsPresenter) presenter).loadGoods(goodsId);
        initViews();

        // The edit button is shown only when the intent carries a "from" extra, whatever its
        // value.
        if (getIntent().getStringExtra("from") != null) {
            productDetailEdit.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Runs on a worker thread and leaves imagePath unchanged when Glide has no cached file for
     * imageUrl.
     */
    final void cacheImagePath() {

        File file = GlideUtils.getGlideCacheFile(GoodsDetailActivity.this, imageUrl);
        if (null != file) {
            imagePath = file.getAbsolutePath();
        }

    }


    final void submitCollectNote(EditText editText, String note) {
        SoftInputUtils.hideSoftMethod(editText);

        // An empty note only shows a message and leaves the favorite state and icon as they were.
        if (TextUtils.isEmpty(note)) {
            show(R.string.cotent_empty_not_permitted);
        } else {

            toggleFavorite(note);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.product_detail_name:

                // storeId is set by showStore, so this works only after the goods have loaded.
                Bundle bundle = new Bundle();
                bundle.putString("id", storeId);

                UiSwitch.bundle(this, StoreDetailActivity.class, bundle);


                break;
            case R.id.product_detail_addr:
                // The map destination name is the store name shown in productDetailName, and the
                // coordinates are the shared static latitude and longitude.
                Bundle mapBundle = new BUN().putString("title", goods.store_name)
                        .putString("dst_name", productDetailName.getText().toString())
                        .putString("dst_lat", latitude)
                        .putString("dst_lng", longitude)
                        .ok();
                UiSwitch.bundle(GoodsDetailActivity.this, BaseMapActivity.class, mapBundle);
                break;
            case R.id.product_detail_edit:
                Intent editIntent = new Intent(this, CreateProducActivity.class);
                Bundle bundle1 = new BUN().putString("g_id", goods.goods_id).ok();
                editIntent.putExtras(bundle1);
                startActivity(editIntent);
                break;
            case R.id.nav_back:
                finish();
                break;
        }
    }

    @Override
    public void onParallaxScrolling(float parallax) {
        // A parallax of 78 with a headerHeight of 780 gives a scale of 1.1, which enlarges the
        // slideshow while the content is pulled.
        float scale = 1f + (parallax / headerHeight);
        slideshowView.setScaleX(scale);
        slideshowView.setScaleY(scale);
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

        // For example, a scrollY of 390 over a headerHeight of 780 gives 0.5; the min below caps
        // the value at 1 once the header has scrolled past.
        float scrolled = (float) scrollY / headerHeight;
        float fraction = Math.min(1f, scrolled);
        _LayHeadWrapper.setBackgroundColor(ColorUtils.getColorWithAlpha(primaryColor, fraction));

        // Integer division moves the slideshow by half the scroll, so 301 becomes 150 and the
        // image lags behind the content.
        slideshowView.setTranslationY(scrollY / 2);

        Drawable collectBackground = cbCollect.getBackground();
        Drawable backBackground = _NavBack.getBackground();
        // Button backgrounds fade out as the header fades in. For example, fraction 0.5 gives 255 -
        // 127 = 128. Past the header, fraction stays 1, so the alpha stays 0.
        int alpha = 255 - (int) (fraction * 255);
        collectBackground.setAlpha(alpha);
        backBackground.setAlpha(alpha);
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 1, slideshowView);

    }

    @Override
    public void showGoods(Goods good) {

        // goods is set first because showStore and the click handlers read goods fields.
        this.goods = good;
        cbCollect.setVisibility(View.VISIBLE);
        ((GoodsPresenter) presenter).loadStoreGoods(goods.store_id);
        productDetailGoodname.setText(goods.goods_name);

        String price = goods.goods_price;

        GlideUtils.lImg(getContext(), good.store_avatar, imgAvatar);

        tvItemVal0.setText(goods.goods_total);

        tvItemVal1.setText(goods.store_sale);

        // An empty price hides the price text. A price of "0.00" leaves the price layout as it is,
        // and any other value is shown and makes the price layout visible.
        if (!TextUtils.isEmpty(price)) {
            if (!price.equals("0.00")) {
                _TvGoodsPrice.setText(price);
                layGoodsPrice.setVisibility(View.VISIBLE);
            }
        } else {
            _TvGoodsPrice.setVisibility(View.GONE);
        }
        productDetailColor.setText("颜色：" + good.color);
        productDetailQuality.setText("材质：" + good.quality);
        // Sizes of 100, 50 and 20 give the prefix followed by 100mm*50mm*20mm.
        String size = "尺寸：" + good.size_1 + "mm" + "*" + good.size_2 + "mm" + "*" + good.size_3 + "mm";
        productDetailSize.setText(size);
        // The body HTML is prepared by WebViewUtils and loaded with a null base URL as UTF-8 text.
        _WebDetail.loadDataWithBaseURL(null, WebViewUtils.getHtmlData(good.goods_body), "text/html", "utf-8", null);


        // With no images, the slideshow and imageUrl are left untouched, and sharing sends no
        // image path.
        if (good.goods_images_url != null && good.goods_images_url.size() > 0) {


            imageUrl = good.goods_images_url.get(0);
            // resolve the cached file of the first image off the main thread, used for sharing
            new Thread(() -> {
                cacheImagePath();
            }).start();

            ArrayList<Ad> ads = new ArrayList<>();
            for (String url : good.goods_images_url) {
                ads.add(new Ad(url, null));
            }
            slideshowView.setData(ads);
        }

        // The icon starts in the loaded favorite state; toggleFavorite keeps it in step
        // afterwards.
        cbCollect.setImageResource(good.favorite == 0 ? R.drawable.like : R.drawable.like2);

        // The store fields come from the goods record itself, so showStore can fill the store
        // section without a separate store load.
        Store store = new Store();
        store.store_id = good.store_id;
        store.store_address = good.store_address;
        store.store_name = good.store_name;
        store.lat = good.lat;
        store.lng = good.lng;
        store.store_mobile = good.store_mobile;
        store.store_phone = good.store_phone;

        showStore(store);


    }

    /**
     * Copies the store data into fields and views; storeId and the static coordinates set here
     * feed the clicks in onClick.
     */
    public void showStore(Store store) {

        storeAddress = store.store_address;


        productDetailAddr.setText(storeAddress);
        storeName = store.store_name;
        productDetailName.setText(storeName);

        storeMobile = store.store_mobile;
        storePhone = store.store_phone;
        storeId = store.store_id;
        latitude = store.lat;
        longitude = store.lng;


        // The mobile number takes priority: if it is non-empty but equals the placeholder string,
        // the phone is not tried and tvItemVal2 stays unset.
        if (!TextUtils.isEmpty(storeMobile)) {
            if (!storeMobile.equals("未填写")) {
                tvItemVal2.setText(goods.store_mobile);
                tvItemVal2.setOnClickListener(view -> dialMobile(view));
            }
        } else if (!TextUtils.isEmpty(storePhone)) {
            if (!storePhone.equals("未填写")) {
                tvItemVal2.setText(goods.store_phone);
                tvItemVal2.setOnClickListener(view -> dialPhone(view));
            }
        }
    }

    @Override
    public void showGoodsList(ArrayList<Goods> goodsList) {
        this.goodsList = goodsList;
        adapter = new ProductGridviewAdapter(this, goodsList);
        productDetailLike.setAdapter(adapter);
    }

}
