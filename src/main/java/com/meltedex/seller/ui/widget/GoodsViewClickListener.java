/*
 * Click listener that opens the detail of one Goods item through GoodsView.openDetail; the item is
 * bound at create time, so each row needs its own listener.
 */
package com.meltedex.seller.ui.widget;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Goods;

final class GoodsViewClickListener implements View.OnClickListener {
  private final GoodsView view;
  private final Goods goods;
  private GoodsViewClickListener(GoodsView goodsView, Goods goods) {
    super();
    this.view = goodsView;
    this.goods = goods;
  }

  public static View.OnClickListener create(GoodsView goodsView, Goods goods) {
    return new GoodsViewClickListener(goodsView, goods);
  }

  @Override
  public void onClick(View clicked) {
    this.view.openDetail(this.goods, clicked);
  }

}
