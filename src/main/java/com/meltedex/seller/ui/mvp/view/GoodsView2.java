/*
 * Receives either a single Goods or a list of Goods for display.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.Goods;
import com.torverio.app.mvp.BaseView;

import java.util.ArrayList;

public interface GoodsView2 extends BaseView{
    void showGoods(Goods goods);
    void showGoodsList(ArrayList<Goods> goodses);
}
