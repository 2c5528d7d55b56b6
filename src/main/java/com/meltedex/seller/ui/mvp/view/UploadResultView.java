/*
 * List view that receives an HttpResult and supplies a keyword object.
 */
package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.ListDataView;
import com.torverio.app.callback.HttpResult;

public interface UploadResultView extends ListDataView {
    void showResult(HttpResult result);

    Object getKeyword();
}
