package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Routes a click to shareGoods on the GoodsDetailActivity given to create, passing the view
 * unchanged.
 */
final class GoodsDetailThirdClickListener implements View.OnClickListener {
    private final GoodsDetailActivity activity;

    private GoodsDetailThirdClickListener(GoodsDetailActivity goods_detail_activity) {
        this.activity = goods_detail_activity;
    }

    public static View.OnClickListener create(GoodsDetailActivity goods_detail_activity) {
        return new GoodsDetailThirdClickListener(goods_detail_activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.shareGoods(view);
    }
}
