/*
 * Click listener that holds one StoreGoodsView and one Goods, both fixed at creation, and on each
 * tap calls openGoodsThird on that view with the goods and the tapped view. create is the only way
 * to build one.
 */
package com.meltedex.seller.ui.widget;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Goods;

final class StoreGoodsThirdClickListener implements View.OnClickListener {
  private final StoreGoodsView owner;
  private final Goods goods;

  private StoreGoodsThirdClickListener(StoreGoodsView storeGoodsView, Goods goods) {
    this.owner = storeGoodsView;
    this.goods = goods;
  }

  public static View.OnClickListener create(StoreGoodsView storeGoodsView, Goods goods) {
    return new StoreGoodsThirdClickListener(storeGoodsView, goods);
  }

  @Override public void onClick(View view) {
    owner.openGoodsThird(goods, view);
  }
}
