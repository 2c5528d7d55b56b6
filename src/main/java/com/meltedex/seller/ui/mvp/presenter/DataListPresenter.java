/*
 * Loads the full circle list once through loadList, passing it to showCircles, and pages themes
 * through the inherited getData, which requests themes with an empty circle id and the current
 * page.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.CircleListView;
import com.utils.NetEngine;
import com.torverio.app.mvp.ListPresenter;

import java.util.ArrayList;

public class DataListPresenter extends ListPresenter<CircleListView> {

    public void loadList() {
        requestNormalData(NetEngine.getService().getCircles(), this::onListAccepted);
    }

    @Override
    public void getData() {
        requestPageListData(NetEngine.getService().getThemesByCircle("", page));
    }

    final boolean onListAccepted(Object data, String url) {
        view.showCircles((ArrayList) data);
        return false;
    }
}
