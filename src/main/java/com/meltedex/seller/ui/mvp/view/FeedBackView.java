/*
 * Hands back a ReqFeedBack request object built by the screen.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.ReqFeedBack;
import com.torverio.app.mvp.BaseView;

public interface FeedBackView extends BaseView {
    ReqFeedBack getFeedBackRequest();
}
