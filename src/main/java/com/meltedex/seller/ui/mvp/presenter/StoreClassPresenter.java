/*
 * Fetches the store classes and shows them in the view as key-value pairs of class id and name.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.model.StoreClass;
import com.meltedex.seller.ui.mvp.view.ImageListView;
import com.utils.NetEngine;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.ui.cache.KeyValue;

import java.util.ArrayList;

public class StoreClassPresenter extends BasePresenter<ImageListView> {

    /**
     * The response is cast to a list of StoreClass. Each entry becomes one KeyValue in the same
     * order, and an empty list shows an empty set.
     */
    final boolean onStoreClassesLoaded(Object object, String error) {
        ArrayList<StoreClass> storeClasses = (ArrayList<StoreClass>) object;
        ArrayList<KeyValue> keyValues = new ArrayList<>();

        for (StoreClass storeClass : storeClasses) {
            KeyValue keyValue = new KeyValue(storeClass.sc_id, storeClass.sc_name);
            keyValues.add(keyValue);
        }
        view.showImages(keyValues);
        return false;
    }

    public void loadStoreClasses() {
        requestNormalData(NetEngine.getService().getStoreClasses(), StoreClassCallback.create(this));
    }
}
