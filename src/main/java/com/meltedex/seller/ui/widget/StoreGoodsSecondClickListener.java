/*
 * Click listener that holds one StoreGoodsView and one Goods, both fixed at creation, and on each
 * tap calls openGoodsSecond on that view with the goods and the tapped view. create is the only
 * way to build one.
 */
package com.meltedex.seller.ui.widget;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Goods;

final class StoreGoodsSecondClickListener implements View.OnClickListener {
  private final StoreGoodsView owner;
  private final Goods goods;

  private StoreGoodsSecondClickListener(StoreGoodsView storeGoodsView, Goods goods) {
    this.owner = storeGoodsView;
    this.goods = goods;
  }

  public static View.OnClickListener create(StoreGoodsView storeGoodsView, Goods goods) {
    return new StoreGoodsSecondClickListener(storeGoodsView, goods);
  }

  @Override public void onClick(View view) {
    owner.openGoodsSecond(goods, view);
  }
}
