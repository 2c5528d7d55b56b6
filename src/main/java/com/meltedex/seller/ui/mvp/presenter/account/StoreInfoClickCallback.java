/*
 * Routes the confirm button of the "complete store profile" dialog to
 * StoreInfoPresenter2.openStoreInfo, which opens the store info screen; the view and dialog are
 * passed through unused.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;


final class StoreInfoClickCallback implements OnViewClickListener {

    private final StoreInfoPresenter2 presenter;

    private StoreInfoClickCallback(final StoreInfoPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static OnViewClickListener create(final StoreInfoPresenter2 presenter) {
        return new StoreInfoClickCallback(presenter);
    }

    @Override
    public void onItemClick(final View v, final BaseDialog dialog) {
        presenter.openStoreInfo(v, dialog);
    }
}
