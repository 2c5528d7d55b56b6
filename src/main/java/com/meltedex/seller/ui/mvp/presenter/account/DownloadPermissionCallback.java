/*
 * Holds the Update chosen in the update dialog and, when the permission check reports a grant,
 * starts its download through UpdatePresenter.startDownload.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import com.meltedex.seller.ui.mvp.model.Update;
import com.torverio.utils.permission.OnGrantCallBack;


final class DownloadPermissionCallback implements OnGrantCallBack {

    private final UpdatePresenter presenter;
    private final Update update;

    private DownloadPermissionCallback(final UpdatePresenter presenter, final Update update) {
        this.presenter = presenter;
        this.update = update;
    }

    public static OnGrantCallBack create(final UpdatePresenter presenter, final Update update) {
        return new DownloadPermissionCallback(presenter, update);
    }

    @Override
    public void onGranted() {
        presenter.startDownload(update);
    }
}
