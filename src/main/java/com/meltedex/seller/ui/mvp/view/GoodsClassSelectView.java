/*
 * List view that receives GoodsClass entries, supplies a request object and turns a loading state
 * on or off by a flag.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.GoodsClass;
import com.torverio.app.mvp.ListDataView;

import java.util.ArrayList;

public interface GoodsClassSelectView extends ListDataView{
    void showGoodsClasses(ArrayList<GoodsClass> goodsClasses);

    Object getRequest();

    void showLoading(boolean isLoading);
}
