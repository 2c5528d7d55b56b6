package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.CommentView;
import com.utils.NetEngine;
import com.torverio.app.mvp.ListPresenter;

public class OrderDetailPresenter extends ListPresenter<CommentView> {

    public void removeFavorite(String favType, String favId) {
        // favType must parse as an int; "1024" becomes 1024.
        requestNormalData(NetEngine.getService().getFavorites(Integer.valueOf(favType), favId));
    }

    @Override
    public void getData() {
        // Here the view param must be an Integer, and the del id is sent as null.
        requestPageListData(NetEngine.getService().getFavorites((int) view.getRequestParams(), null));
    }

}
