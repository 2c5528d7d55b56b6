/*
 * Handles the skip button of the update dialog. It passes the captured Update and the clicked
 * dialog to saveIgnoredVersion, which records the version only when the dialog's checkbox is
 * ticked.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Update;
import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;


final class UpdateSkipCallback implements OnViewClickListener {

    private final UpdatePresenter presenter;
    private final Update update;

    private UpdateSkipCallback(final UpdatePresenter presenter, final Update update) {
        this.presenter = presenter;
        this.update = update;
    }

    public static OnViewClickListener create(final UpdatePresenter presenter, final Update update) {
        return new UpdateSkipCallback(presenter, update);
    }

    @Override
    public void onItemClick(final View v, final BaseDialog dialog) {
        presenter.saveIgnoredVersion(update, v, dialog);
    }
}
