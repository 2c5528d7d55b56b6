/*
 * Routes the confirm button of the "complete factory profile" dialog to
 * FactoryInfoPresenter2.openFactoryInfo, which opens the factory info screen; the view and dialog
 * are passed through unused.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;


final class FactoryInfoClickCallback implements OnViewClickListener {

    private final FactoryInfoPresenter2 presenter;

    private FactoryInfoClickCallback(final FactoryInfoPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static OnViewClickListener create(final FactoryInfoPresenter2 presenter) {
        return new FactoryInfoClickCallback(presenter);
    }

    @Override
    public void onItemClick(final View v, final BaseDialog dialog) {
        presenter.openFactoryInfo(v, dialog);
    }
}
