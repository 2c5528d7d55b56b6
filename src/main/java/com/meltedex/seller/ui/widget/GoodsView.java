/*
 * A clickable goods card that shows a product's name, click count, added time and image, and opens
 * the goods detail screen when tapped. setGoods fills the views and attaches a click listener
 * built from this view and the goods. openDetail then launches GoodsDetailActivity with the
 * goods_id, passing listImage along with the name "img".
 */
package com.meltedex.seller.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meltedex.seller.MApp;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.GoodsDetailActivity;
import com.meltedex.seller.ui.mvp.model.Goods;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;

public class GoodsView extends LinearLayout {
    private ImageView listImage;
    private ImageView goodsImage;
    private TextView titleView;
    private TextView contentView;
    private TextView numView;

    public GoodsView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public GoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public GoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.widget_goods, this);
        // Background and orientation are set in code after the super constructor, so they override
        // any values from the XML tag.
        setBackgroundResource(R.drawable.bg_arrow_view);
        setOrientation(VERTICAL);

        listImage = (ImageView) findViewById(R.id.store_list_img);
        goodsImage = (ImageView) findViewById(R.id.store_list_good_img);
        titleView = (TextView) findViewById(R.id.store_list_title);
        contentView = (TextView) findViewById(R.id.store_list_content);
        numView = (TextView) findViewById(R.id.store_list_num);
    }

    final void openDetail(Goods goods,View view) {
        // The launch needs an Activity; when the view's context is not one, such as an application
        // context, a tap does nothing.
        if (getContext() instanceof Activity) {
            UiSwitch.bundle((Activity) getContext(), GoodsDetailActivity.class, new BUN().putString("g_id", goods.goods_id).ok(), listImage, "img");
        }
    }


    public void setGoods(Goods goods) {

        titleView.setText(goods.goods_name);
        numView.setText(goods.goods_click);
        contentView.setText(goods.goods_addtime);


        // Images load with MApp.appContext rather than the view's own context.
        Glide.with(MApp.appContext).load(goods.goods_image).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(listImage);
        GlideUtils.lImg(MApp.appContext, goods.goods_image, listImage);


        // Each call replaces the click listener, so the card always opens the goods passed most
        // recently.
        setOnClickListener(GoodsViewClickListener.create(this, goods));

    }
}
