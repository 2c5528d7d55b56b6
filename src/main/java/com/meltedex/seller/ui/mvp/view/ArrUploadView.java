/*
 * A view that takes back a RES holding the list of UploadImage results of an upload.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.UploadImage;
import com.utils.RES;
import com.torverio.app.mvp.BaseView;

import java.util.ArrayList;

public interface ArrUploadView extends BaseView {
    void arrUploaded(RES<ArrayList<UploadImage>> res);
}
