/*
 * List screen that receives Circle objects and hands back an extra parameter object through
 * getEmptyParam.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.Circle;
import com.torverio.app.mvp.ListDataView;

import java.util.ArrayList;

public interface CircleListView extends ListDataView {
    void showCircles(ArrayList<Circle> circles);

    Object getEmptyParam();
}
