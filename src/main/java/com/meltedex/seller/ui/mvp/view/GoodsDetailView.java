/*
 * Receives a Goods to display and is called back when publishing succeeds.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.Goods;
import com.torverio.app.mvp.BaseView;

/**
 * Describe:Goods 详情
 */
public interface GoodsDetailView extends BaseView {

    void setGoodsDetail(Goods goods);

    void publishSuccess();

}
