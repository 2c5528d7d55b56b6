package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.ListDataView;

/**
 * A ListDataView that also hands its presenter the request parameter.
 */
public interface CommentView extends ListDataView {
    Object getRequestParams();
}
