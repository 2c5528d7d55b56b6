/*
 * Presenter for a ReplyView with no members beyond BasePresenter's.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.ReplyView;
import com.torverio.app.mvp.BasePresenter;

public class StatisticsPresenter extends BasePresenter<ReplyView> {

    public StatisticsPresenter() {
    }

}
