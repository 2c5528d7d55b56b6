/*
 * Presenter for a BannerView with no members beyond BasePresenter's.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.BannerView;
import com.torverio.app.mvp.BasePresenter;

public class ProfilePresenter extends BasePresenter<BannerView> {

    public ProfilePresenter() {
    }

}
