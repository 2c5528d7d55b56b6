/*
 * Fetches goods classes on demand through loadClasses and passes the list unchanged to
 * showGoodsClasses; getData does nothing, so paging never feeds this view.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.GoodsClassListView;
import com.utils.NetEngine;
import com.torverio.app.mvp.ListPresenter;

import java.util.ArrayList;

public class GoodsClassListPresenter extends ListPresenter<GoodsClassListView> {

    @Override
    public void getData() {

    }

    public void loadClasses() {
        requestNormalData(NetEngine.getService().getGoodsClasses(), this::onClassesAccepted);
    }

    final boolean onClassesAccepted(Object data, String url) {
        view.showGoodsClasses((ArrayList) data);
        return false;
    }

}
