/*
 * List view that receives GoodsClass entries and supplies a request-parameter object.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.GoodsClass;
import com.torverio.app.mvp.ListDataView;

import java.util.ArrayList;

public interface GoodsClassListView extends ListDataView{
    void showGoodsClasses(ArrayList<GoodsClass> goodsClasses);

    Object getRequestParams();
}
