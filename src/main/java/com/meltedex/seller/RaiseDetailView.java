/*
 * Custom LinearLayout that shows the header of a crowdfunding item: store, goods, people counts,
 * earnest, price, time window, a stage table and an HTML description. The constructors chain to
 * initView, which inflates header_raise_detail_view into this view, looks up each child once,
 * keeps the context as a BaseView listener when it is one, and prepares the WebView.
 * setRaiseDetail then copies a RaiseItem into those children. It must run only after initView,
 * which every constructor performs.
 */
package com.meltedex.seller;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltedex.seller.ui.mvp.model.RaiseItem;
import com.meltedex.seller.ui.mvp.model.RaiseItem.ZcStageBean;
import com.meltedex.seller.ui.widget.RaiseStageItemView;
import com.utils.WebViewUtils;
import com.torverio.app.mvp.BaseView;
import com.torverio.utils.glide.GlideUtils;

public class RaiseDetailView extends LinearLayout {
    private BaseView listener;

    private ImageView avatar;
    private TextView storeName, phone, goodsName, divider, limitPeople, supportPeople, limitPeopleName, supportPeopleName, earnest, price, earnestName, priceName, beginTime, endTime, tip;
    private WebView webView;
    private LinearLayout stageTable;

    public RaiseDetailView(Context context) {
        this(context, null);
    }

    public RaiseDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RaiseDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        // listener stays null when the hosting context is not a BaseView.
        if(context instanceof BaseView){
            listener= (BaseView) context;
        }

        // The layout is attached directly to this LinearLayout, so the findViewById calls below
        // search its inflated children.
        inflate(context, R.layout.header_raise_detail_view, this);

        avatar = (ImageView) findViewById(R.id.img_avatar);
        storeName = (TextView) findViewById(R.id.tv_name);
        phone = (TextView) findViewById(R.id.tv_phone);
        goodsName = (TextView) findViewById(R.id.tv_goods_name);
        divider = (TextView) findViewById(R.id.line);
        limitPeople = (TextView) findViewById(R.id.tv_zc_limit_people);
        supportPeople = (TextView) findViewById(R.id.tv_zc_support_people);
        limitPeopleName = (TextView) findViewById(R.id.tv_zc_limit_people_name);
        supportPeopleName = (TextView) findViewById(R.id.tv_zc_support_people_name);
        earnest = (TextView) findViewById(R.id.tv_zc_earnest);
        price = (TextView) findViewById(R.id.tv_zc_price);
        earnestName = (TextView) findViewById(R.id.tv_zc_earnest_name);
        priceName = (TextView) findViewById(R.id.tv_zc_price_name);
        beginTime = (TextView) findViewById(R.id.tv_zc_begin_time);
        endTime = (TextView) findViewById(R.id.tv_zc_end_time);
        tip = (TextView) findViewById(R.id.tv_tip);

        webView = (WebView) findViewById(R.id.webview);
        stageTable = (LinearLayout) findViewById(R.id.lay_table);
        // The WebView is configured once here, before setRaiseDetail loads content into it.
        WebViewUtils.initWebView(webView);
    }

    public void setRaiseDetail(RaiseItem item) {

        GlideUtils.lImgCircle(getContext(), item.zc_image_url, avatar);
        storeName.setText(item.store_name);
        goodsName.setText(item.zc_name);
        // The counts are concatenated as text with a fixed unit suffix, so a missing number
        // appears as the string "null".
        limitPeople.setText(item.zc_limit_people + "件");
        supportPeople.setText(item.zc_support_people + "件");
        earnest.setText(item.zc_earnest);
        price.setText(item.zc_price);
        // Both times are shown with a fixed label prefix and the raw string from the item.
        beginTime.setText("开始时间：" + item.zc_begin_time);
        endTime.setText("结束时间：" + item.zc_end_time);

        // each row pairs a stage with the following one (an empty bean after the last)
        for (int i = 0; i < item.zc_stage.size(); i++) {
            // With three stages the rows are (0,1), (1,2) and (2, empty bean).
            ZcStageBean stage = item.zc_stage.get(i);
            // A fresh bean is the default, so bind never receives null as the second argument.
            ZcStageBean nextStage = new ZcStageBean();
            if ((i + 1) < item.zc_stage.size()) {
                nextStage = item.zc_stage.get(i + 1);
            }

            RaiseStageItemView stageRow = new RaiseStageItemView(getContext());
            stageRow.bind(stage, nextStage);
            // Rows are appended without clearing stageTable, so each call adds rows after any from
            // earlier calls.
            stageTable.addView(stageRow);
        }

        // The description is wrapped by getHtmlData and loaded as UTF-8 HTML text instead of from
        // a URL.
        webView.loadData(WebViewUtils.getHtmlData(item.zc_description), "text/html", "utf-8");


    }

}
