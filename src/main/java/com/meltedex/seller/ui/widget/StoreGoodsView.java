/*
 * Row of up to three goods thumbnails on a white background. setGoodsList first hides all three
 * image views. For each of the first three goods it then loads the image through GlideUtils, shows
 * the view and binds a tap that opens GoodsDetailActivity with the goods id under the key "g_id".
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.GoodsDetailActivity;
import com.meltedex.seller.ui.mvp.model.Goods;
import com.torverio.app.mvp.BaseView;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;

import java.util.ArrayList;

public class StoreGoodsView extends LinearLayout {

    private BaseView view;
    private ImageView goodsImg1, goodsImg2, goodsImg3;

    public StoreGoodsView(Context context) {
        this(context, null);
    }

    public StoreGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView) {
            this.view = (BaseView) context;
        }
        // The white background and horizontal orientation are set in code before
        // widget_storegoodsview is inflated into this view.
        setBackgroundColor(Color.WHITE);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.widget_storegoodsview, this);

        goodsImg1 = (ImageView) findViewById(R.id.img_a);
        goodsImg2 = (ImageView) findViewById(R.id.img_b);
        goodsImg3 = (ImageView) findViewById(R.id.img_c);
    }

    /**
     * The three open methods build the same bundle; they differ only in which slot's listener
     * calls them.
     */
    final void openGoodsFirst(Goods goods, View animBtn) {
        UiSwitch.bundle(getContext(), GoodsDetailActivity.class, new BUN().putString("g_id", goods.goods_id).ok());
    }

    final void openGoodsSecond(Goods goods, View animBtn) {
        UiSwitch.bundle(getContext(), GoodsDetailActivity.class, new BUN().putString("g_id", goods.goods_id).ok());
    }

    final void openGoodsThird(Goods goods, View animBtn) {
        UiSwitch.bundle(getContext(), GoodsDetailActivity.class, new BUN().putString("g_id", goods.goods_id).ok());
    }

    public void setGoodsList(ArrayList<Goods> goodsList) {

        // goodsList must not be null. Hiding all three first means an empty list leaves nothing
        // visible, and a list shorter than the last one hides the slots left over.
        goodsImg1.setVisibility(GONE);
        goodsImg2.setVisibility(GONE);
        goodsImg3.setVisibility(GONE);

        for (int i = 0; i < goodsList.size(); i++) {
            // Goods past the third are ignored, so a list of five shows indexes 0 to 2 only.
            if (i > 2) {
                break;
            }
            Goods goods = goodsList.get(i);
            switch (i) {
                case 0:
                    GlideUtils.lImg(getContext(), goods.goods_image, goodsImg1);
                    goodsImg1.setVisibility(VISIBLE);
                    // The lambda captures this iteration's goods, so each image opens its own
                    // item.
                    goodsImg1.setOnClickListener(v -> openGoodsFirst(goods, v));
                    break;
                case 1:
                    GlideUtils.lImg(getContext(), goods.goods_image, goodsImg2);
                    goodsImg2.setVisibility(VISIBLE);
                    goodsImg2.setOnClickListener(v -> openGoodsSecond(goods, v));
                    break;
                case 2:
                    GlideUtils.lImg(getContext(), goods.goods_image, goodsImg3);
                    goodsImg3.setVisibility(VISIBLE);
                    goodsImg3.setOnClickListener(v -> openGoodsThird(goods, v));
                    break;

            }
        }
    }
}
