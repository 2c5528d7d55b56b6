/*
 * Receives images as a list of KeyValue entries from the cache package.
 */
package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;
import com.torverio.ui.cache.KeyValue;

import java.util.ArrayList;

public interface ImageListView extends BaseView {
    void showImages(ArrayList<KeyValue> keyValues);
}
