package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.Circle;
import com.torverio.app.mvp.ListDataView;

public interface CircleChildView extends ListDataView{
    void showChildEntity(Circle.ChildEntity childEntity);

    /**
     * Takes only the posted reply's text, and implementers must supply it alongside the
     * ListDataView methods.
     */
    void showPostedReply(String content);

    Object getRequestId();
}
