/*
 * Handles the download button of the update dialog. It asks UpdatePresenter for storage permission
 * using the Update captured at creation, and the permission callback then starts the download.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Update;
import com.torverio.app.callback.OnViewClickListener;
import com.torverio.widget.common.BaseDialog;


final class UpdateDownloadCallback implements OnViewClickListener {

    private final UpdatePresenter presenter;
    private final Update update;

    private UpdateDownloadCallback(final UpdatePresenter presenter, final Update update) {
        this.presenter = presenter;
        this.update = update;
    }

    public static OnViewClickListener create(final UpdatePresenter presenter, final Update update) {
        return new UpdateDownloadCallback(presenter, update);
    }

    @Override
    public void onItemClick(final View v, final BaseDialog dialog) {
        presenter.requestStoragePermission(update, v, dialog);
    }
}
