/*
 * Presenter for a ProfileView with no members beyond BasePresenter's.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.ProfileView;
import com.torverio.app.mvp.BasePresenter;

public class CouponPresenter extends BasePresenter<ProfileView> {

    public CouponPresenter() {
    }

}
