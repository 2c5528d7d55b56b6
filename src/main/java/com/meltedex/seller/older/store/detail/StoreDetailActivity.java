/*
 * Shows one store's detail page and routes its actions. initThings reads the store id from the
 * intent extra "id", asks StoreDetailPresenter for the store and subscribes to integer events on
 * RxBus. The presenters then call showStore for the header, contacts, tags and flags, showRes for
 * recent visitors, and showResAt for goods. showStore keeps the Store in a field that
 * openStoreList, openAlbum, toggleFavorite and showCollectDialog read, so those need it to have
 * run first. Small listener classes in this package forward clicks and dialog input to the
 * package-private methods here.
 */
package com.meltedex.seller.older.store.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.AlbumActivity;
import com.meltedex.seller.ui.activity.BaseMapActivity;
import com.meltedex.seller.ui.activity.BasicWebActivity;
import com.meltedex.seller.ui.activity.GoodsDetailActivity;
import com.meltedex.seller.ui.activity.NormalActivity;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.Agent;
import com.meltedex.seller.ui.mvp.model.FactoryInfo;
import com.meltedex.seller.ui.mvp.model.Goods;
import com.meltedex.seller.ui.mvp.model.Store;
import com.meltedex.seller.ui.mvp.model.Visit;
import com.meltedex.seller.ui.mvp.model.req.ReqSendMsg;
import com.meltedex.seller.ui.mvp.model.req.ReqStoreList;
import com.meltedex.seller.ui.mvp.presenter.StoreDetailPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.AgentView;
import com.meltedex.seller.ui.mvp.presenter.account.FactoryInfoPresenter2;
import com.meltedex.seller.ui.mvp.presenter.account.StoreInfoPresenter2;
import com.meltedex.seller.ui.mvp.view.FactoryPageView;
import com.meltedex.seller.ui.mvp.view.StoreView;
import com.meltedex.seller.ui.widget.DetailItemView;
import com.meltedex.seller.ui.widget.IconTvView;
import com.meltedex.seller.ui.widget.common.DetailTitleBarTwo;
import com.meltedex.seller.ui.widget.dialog.SendMsgDialog;
import com.utils.RES;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.ui.adapter.ItemAdapter;
import com.torverio.ui.cache.KeyValue;
import com.torverio.utils.BUN;
import com.torverio.utils.PhoneUtils;
import com.torverio.utils.RxBus;
import com.torverio.utils.SoftInputUtils;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.UiUtils;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.RatingBar;
import com.torverio.widget.common.EditDialog;
import com.torverio.widget.flowlayout.FlowLayout;
import com.torverio.widget.flowlayout.TagAdapter;
import com.torverio.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Map;

public class StoreDetailActivity extends BaseActivity implements View.OnClickListener, StoreView, FactoryPageView, AgentView {
    @BindView(R.id.title_bar)
    DetailTitleBarTwo titleBar;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_item_val_0)
    TextView tvItemVal0;
    @BindView(R.id.tv_item_val_1)
    TextView tvItemVal1;
    @BindView(R.id.tv_item_val_2)
    TextView tvItemVal2;
    @BindView(R.id.detail_addr)
    DetailItemView detailAddr;
    @BindView(R.id.detail_detail)
    DetailItemView detail_detail;
    @BindView(R.id.detail_phone)
    DetailItemView detailPhone;
    @BindView(R.id.detail_mobile)
    DetailItemView detailMobile;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.rv_like)
    RecyclerView rvLike;
    @BindView(R.id.img_goods_more)
    ImageView imgGoodsMore;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_is_has_more)
    TextView tvIsHasMore;
    @BindView(R.id.tv_page_view)
    TextView tvPageView;
    @BindView(R.id.lay_visitor)
    LinearLayout layVisitor;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.icontv_send)
    IconTvView iconTvView;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.ictv_retail)
    IconTvView ictvRetail;
    @BindView(R.id.ictv_service)
    IconTvView ictvService;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.lay_tag)
    LinearLayout layTag;
    @BindView(R.id.line_one)
    TextView lineOne;
    /**
     * Null until showStore receives the first store, after which each later showStore call
     * replaces it.
     */
    private Store store; //店铺
    /**
     * Taken from the intent once, and reused for reloads on code 3002 and for the goods list
     * request.
     */
    private String storeId;
    /**
     * lat and lng are copied from the store in showStore and read by openMap.
     */
    private String lat;
    private String lng;
    private ItemAdapter goodsAdapter;
    /**
     * Created once and cleared in place by showResAt, never replaced.
     */
    private ArrayList<Goods> goodsList = new ArrayList<>();
    private ArrayList<Visit> visitors;
    private ArrayList<Map> mapList;
    private Context context;
    /**
     * Created once in initThings, and also given to each card dialog as its callback.
     */
    private StoreInfoPresenter2 collectInteract;
    /**
     * Created once in initThings, and also given to each card dialog as its send presenter.
     */
    private FactoryInfoPresenter2 visitInteract;
    /**
     * Assigned only in showCardDialog, so showAgent and showFactory forward to whichever dialog
     * was built last.
     */
    private SendMsgDialog cardDialog;
    /**
     * A single request object; getSendMsgRequest overwrites its fields on each call and returns
     * this same instance.
     */
    private ReqSendMsg sendMsg = new ReqSendMsg();
    /**
     * Replaced by showStore with the store's member_id, which getSendMsgRequest uses as the
     * recipient.
     */
    private String memberId = "";

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * createPresenter returns this object, and later code casts presenter back to
     * StoreDetailPresenter, so the two must stay in step.
     */
    public StoreDetailPresenter newPresenter() {
        return new StoreDetailPresenter();
    }

    @Override
    public void showAgent(Agent agent) {
        cardDialog.bindAgent(agent);
    }

    @Override
    public void showFactory(FactoryInfo factoryInfo) {
        cardDialog.bindFactory(factoryInfo);
    }

    @Override
    public void showStore(Store store) {
        this.store = store;
        // favorite 0 shows the like icon and any other value shows like2, the same mapping
        // toggleFavorite uses.
        titleBar.setRitghtImg(getResources().getDrawable(store.favorite == 0 ? R.drawable.like : R.drawable.like2));
        // Each showStore call installs new click handlers bound to this Store, so a reload
        // replaces them with handlers for the fresh data.
        titleBar.getImg().setOnClickListener(CollectClickDelegate.create(this, store));
        GlideUtils.lImgCircle(getContext(), store.store_avatar_url, imgAvatar);
        ratingbar.setStar(store.store_score);
        titleBar.setTitle(store.store_name);
        tvItemVal0.setText(store.store_age);
        tvItemVal1.setText(store.store_sale);
        tvItemVal2.setText(store.store_area);
        detailAddr.setDetail(store.store_address);
        detailAddr.setOnClickListener(OpenMapClickDelegate.create(this, store));
        detailPhone.setDetail(store.store_phone);
        detailPhone.setOnClickListener(DialPhoneClickDelegate.create(this,store));

        detailMobile.setDetail(store.store_mobile);
        detailMobile.setOnClickListener(DialMobileClickDelegate.create(this,store));

         memberId = store.member_id;
        // The details entry is shown only when store_content is neither empty nor equal to a fixed
        // placeholder markup. Otherwise it keeps whatever visibility it had, because nothing here
        // hides it.
        if ("<br /><div style=\"margin:0 auto;text-align:center;\">(\u21c0\u2038\u21bc\u2036) \u8001\u677f\u5f88\u5fd9\uff0c\u6ca1\u65f6\u95f4\u586b\u5199\uff01</div>".equals(store.store_content) || TextUtils.isEmpty(store.store_content)){

        }else{
            detail_detail.setVisibility(View.VISIBLE);
            detail_detail.setDetail("查看详情");
            detail_detail.setOnClickListener(OpenStoreDetailClickListener.create(this,store));
        }
        // is_retail and is_service are compared with "1": the exact string "1" picks the selected
        // icon, and any other string picks the normal one.
        ictvRetail.setIconSrc(getResources().getDrawable(store.is_retail.equals("1") ? R.drawable.ic_detail_selected : R.drawable.ic_detail_normal));
        ictvService.setIconSrc(getResources().getDrawable(store.is_service.equals("1") ? R.drawable.ic_detail_selected : R.drawable.ic_detail_normal));
        // The tag row is shown only when sc_name is non-empty and not a fixed placeholder text.
        // Once shown, nothing here hides it again.
        if (!TextUtils.isEmpty(store.sc_name) && !store.sc_name.equals("未填写")){
            layTag.setVisibility(View.VISIBLE);
            lineOne.setVisibility(View.VISIBLE);
            tagFlowLayout.setVisibility(View.VISIBLE);
            // split drops trailing empty pieces but keeps inner ones, so "a,,b" gives three tags
            // including an empty one, while "a,b," gives two.
            String[] data = store.sc_name.split(",");
            ArrayList<String> tags = new ArrayList<>();
            for (String d : data ) {
                tags.add(d);
            }
            TagAdapter adapter = new TagAdapter(tags) {
                @Override
                public View getView(FlowLayout parent, int position, Object item) {
                    // Each tag view is inflated fresh, with no parent, and shows the item text at
                    // its position.
                    String s = (String) getItem(position);
                    TextView tv = (TextView) getLayoutInflater()
                            .inflate(R.layout.tag_detail, null, false);
                    tv.setText(s);
                    return tv;
                }
            };
            tagFlowLayout.setAdapter(adapter);
        }
        // Only "1" makes the friend marker visible; any other value removes it from the layout
        // with GONE.
        if (store.is_friend.equals("1")){
            titleBar.getStoreListLineFriend().setVisibility(View.VISIBLE);
        }else {
            titleBar.getStoreListLineFriend().setVisibility(View.GONE);
        }

        // The recommend marker follows the same rule: "1" shows it and anything else sets it to
        // GONE.
        if (store.is_recommend.equals("1")){
            titleBar.getStoreListLineVip().setVisibility(View.VISIBLE);
        }else {
            titleBar.getStoreListLineVip().setVisibility(View.GONE);
        }
        lat = store.lat;
        lng = store.lng;
        // Writes the coordinates into GoodsDetailActivity's static fields, so any goods screen
        // opened afterwards sees this store's location.
        GoodsDetailActivity.latitude = lat;
        GoodsDetailActivity.longitude = lng;
    }

    @Override
    public void showRes(RES res) {
        // Shows at most five visitors. With 8 visits the loop copies the first 5. With 3 visits,
        // shownCount becomes 3 and the more arrow is made invisible.
        int shownCount = 5;
        // The count in the label comes from res.total, not from the number of visits in this
        // answer.
        tvPageView.setText("最近访客(" + res.total + ")");
        ArrayList<Visit> visits = (ArrayList<Visit>) res.getData();
        if (visits.size() <= 5) {
            shownCount = visits.size();
            findViewById(R.id.img_more).setVisibility(View.INVISIBLE);
        }
        ArrayList<Visit> shownVisits = new ArrayList();
        for (int i = 0; i < shownCount; i++) {
            shownVisits.add(visits.get(i));
        }
        LinearLayout visitorLayout = (LinearLayout) findViewById(R.id.lay_visitor);
        // Old rows are removed first, so each answer replaces the list instead of adding to it.
        visitorLayout.removeAllViews();
        for (Visit visit : shownVisits) {
            // Rows are inflated without a parent and then added, so the layout params declared on
            // the row's root are not applied.
            View row = getLayoutInflater().inflate(R.layout.visitor_item, null);
            visitorLayout.addView(row);
            ImageView head = (ImageView) row.findViewById(R.id.storedetail_visitor_head);
            TextView name = (TextView) row.findViewById(R.id.storedetail_visitor_name);
            GlideUtils.lImgCircle(this.getContext(), visit.member_avatar, head);
            name.setText(visit.member_name);
        }
    }

    /**
     * Shows at most the first 6 goods as image/name pairs. goodsList holds the goods of the latest
     * answer, and adapter positions match goodsList indexes, which openGoodsDetail relies on.
     */
    @Override
    public void showResAt(RES res, int what) {
        ArrayList<KeyValue> previews = new ArrayList<>();
        goodsList.clear();
        // goodsList keeps every item of the answer while previews stops at 6. For 10 goods,
        // goodsList holds 10 and the grid shows 6.
        goodsList.addAll((ArrayList<Goods>) res.getData());
        for (Goods g : goodsList
                ) {
            previews.add(new KeyValue(g.goods_image, g.goods_name));
            if (previews.size() >= 6) {
                break;
            }
        }
        // Sizes rvGoods from the preview count before the adapter gets the new data.
        UiUtils.setRVHeith(context, previews.size(), 3, 104, rvGoods);
        goodsAdapter.setData(previews);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_storedetail;
    }

    @Override
    public ReqSendMsg getSendMsgRequest() {
        // Uses the memberId current at call time. The message type and title are fixed values.
        sendMsg.to_member_id = memberId;
        sendMsg.msg_type = 3;
        sendMsg.msg_title = "您收到一张名片";
        return sendMsg;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // These three handlers are set once here, while the handlers that depend on the store are
        // attached in showStore.
        iconTvView.setOnClickListener(ShowCardDialogClickListener.create(this));
        imgGoodsMore.setOnClickListener(OpenStoreListClickListener.create(this));
        imgAvatar.setOnClickListener(OpenAlbumClickDelegate.create(this));
    }

    @Override
    protected void initThings(Bundle bundle) {
        // context is this activity; showResAt and showCardDialog read it.
        context = this;
        titleBar.setView(this);
        // The null checks keep each presenter to one instance if initThings runs again. Each one
        // is attached to this view and registered through addInteract.
        if (collectInteract == null) {
            collectInteract = new StoreInfoPresenter2();
            collectInteract.attachView(this);
            addInteract(collectInteract);
        }
        if (visitInteract == null) {
            visitInteract = new FactoryInfoPresenter2();
            visitInteract.attachView(this);
            addInteract(visitInteract);
        }
        mapList = new ArrayList<>();
        initAdapters();
        // getStringExtra returns null when the extra is missing, and that value is passed to the
        // presenter as is.
        storeId = getIntent().getStringExtra("id");
        ((StoreDetailPresenter) presenter).loadStoreDetail(storeId);
        // Integer events posted on RxBus go to IntegerCallbackDelegate, and the subscription is
        // handed to addRxBus.
        addRxBus(RxBus.getDefault().toObserverable(Integer.class)
                .subscribe(IntegerCallbackDelegate.create(this)));
    }

    /**
     * Dials the store_mobile of the Store held by the calling listener, not the store field.
     */
    final void dialMobile(Store store, View view){
        PhoneUtils.dial(getContext(), store.store_mobile);
    }

    /**
     * Dials the store_phone of the Store held by the calling listener.
     */
    final void dialPhone(Store store, View view){
        PhoneUtils.dial(getContext(), store.store_phone);
    }

    /**
     * Opens NormalActivity with a ReqStoreList for storeId. It reads store.store_name for the
     * title, so it depends on showStore having run.
     */
    final void openStoreList(View view) {
        ReqStoreList reqStoreList = new ReqStoreList();
        reqStoreList.sid = storeId;
        UiSwitch.bundle(getContext(), NormalActivity.class, new BUN()
                .putP("params", reqStoreList)
                .putString("title", store.store_name)
                .putInt("whitch", 8)
                .ok());
    }

    /**
     * Turns off nested scrolling on both recyclers and installs the goods adapter, whose item
     * clicks return through ItemClickDelegate. goodsAdapter must exist before showResAt runs.
     */
    private void initAdapters() {
        rvLike.setNestedScrollingEnabled(false);
        rvGoods.setNestedScrollingEnabled(false);
        goodsAdapter = new ItemAdapter(getContext(), 4);
        rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setmOnItemClickListener(ItemClickDelegate.create(this));
        visitors = new ArrayList<>();
    }

    final void showCardDialog(View view) {
        // Each call builds and shows a new dialog, replacing cardDialog. visitInteract sends and
        // collectInteract receives the callback, and the casts bring the chained results back to
        // SendMsgDialog.
        cardDialog = (SendMsgDialog) ((SendMsgDialog) new SendMsgDialog(context)
                .setHost(this))
                .setSendPresenter(visitInteract)
                .setCallback(collectInteract)
                .show();
    }

    /**
     * Posts the current favorite value, then flips it locally and swaps the icon without waiting
     * for the answer. With favorite 0, the request sends 0, the field becomes 1 and the icon turns
     * to like2.
     */
    private void toggleFavorite(String title) {
        ((StoreDetailPresenter) presenter).postStoreFavorite(store.store_id, store.favorite, title);
        this.store.favorite = (this.store.favorite == 0 ? 1 : 0);
        titleBar.getImg().setImageResource((this.store.favorite == 0 ? R.drawable.like : R.drawable.like2));
    }

    /**
     * Uses the lat and lng fields saved by showStore, not coordinates from the store argument.
     */
    final void openMap(Store store, View v) {
        UiSwitch.bundle(this, BaseMapActivity.class, new BUN()
                .putString("title", store.store_name)
                .putString("dst_name", store.store_name)
                .putString("dst_lat", lat)
                .putString("dst_lng", lng)
                .ok());
    }

    /**
     * Reads the store field, so it depends on showStore having run.
     */
    final void openAlbum(View v) {
        UiSwitch.bundle(getContext(), AlbumActivity.class, new BUN()
                .putString("sid", store.store_id)
                .ok());
    }

    /**
     * position is the adapter position and is used directly as an index into goodsList.
     */
    final void openGoodsDetail(int position, Object keyValue, View v) {
        // position indexes goodsList, so it is always below 6, the largest preview count.
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtras(new BUN()
                .putString("g_id", goodsList.get(position).goods_id)
                .ok());
        startActivity(intent);
    }

    /**
     * The keyboard is hidden first, whether or not the text is accepted. Empty text shows a
     * message and leaves favorite unchanged, and any other text becomes the title that
     * toggleFavorite sends.
     */
    void submitInput(EditText editText,String text){
        SoftInputUtils.hideSoftMethod(editText);
        if (TextUtils.isEmpty(text)) {
            show(R.string.cotent_empty_not_permitted);
        } else {
            toggleFavorite(text);
        }
    }

    /**
     * Only code 3002 is handled, by loading the same storeId again. Other codes fall through and
     * do nothing.
     */
    void onCodeResult(Integer what) {
        switch (what) {
            case 3002://刷新店铺详情页
                ((StoreDetailPresenter) presenter).loadStoreDetail(storeId);
                break;
        }
    }

    /**
     * The decision reads this.store, not the argument. When the store is not yet a favorite, it
     * asks for a title in an EditDialog prefilled with the store name, whose confirm goes through
     * InputSubmitListener to submitInput. Otherwise it toggles at once, using the store name as
     * the title.
     */
    final void showCollectDialog(Store store, View view) {
        if (this.store.favorite == 0) {
            new EditDialog(getContext(), 2, R.string.collect, store.store_name, "",InputSubmitListener.create(this)).show();
        } else {
            toggleFavorite(store.store_name);
        }
    }

    /**
     * Hands the raw store_content to BasicWebActivity under "content", and the store name plus a
     * fixed suffix under "name".
     */
    void openStoreInfo(Store store,View view){
        UiSwitch.bundle(this, BasicWebActivity.class, new BUN()
                .putString("content", store.store_content)
                .putString("name", store.store_name+"详细信息")
                .ok());
    }
}
