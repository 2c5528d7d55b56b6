/*
 * Presenter bound to an ErrorView that adds nothing to BasePresenter.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.ErrorView;
import com.torverio.app.mvp.BasePresenter;

public class AddressPresenter2 extends BasePresenter<ErrorView> {

    public AddressPresenter2() {
    }

}
