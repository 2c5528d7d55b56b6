/*
 * Forwards clicks on a view to shareGoods of the GoodsDetailActivity given to create, passing the
 * clicked view unchanged.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class GoodsDetailShareClickListener implements View.OnClickListener {
    private final GoodsDetailActivity activity;

    private GoodsDetailShareClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this is the only way to build one; each call returns a new
     * instance.
     */
    public static View.OnClickListener create(GoodsDetailActivity activity) {
        return new GoodsDetailShareClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.shareGoods(view);
    }
}
