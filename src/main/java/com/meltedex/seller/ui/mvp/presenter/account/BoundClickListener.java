/*
 * Adapts an UpdatePresenter to the dialog click callback: each click hands the clicked view and
 * its dialog to the presenter's bindProgressService.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import android.view.View;

import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;

final class BoundClickListener implements OnViewClickListener {

    private final UpdatePresenter presenter;

    private BoundClickListener(UpdatePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call wraps the given presenter in a new listener; nothing is cached.
     */
    public static OnViewClickListener create(UpdatePresenter presenter) {
        return new BoundClickListener(presenter);
    }

    @Override
    public void onItemClick(View view, BaseDialog dlg) {
        presenter.bindProgressService(view, dlg);
    }
}
