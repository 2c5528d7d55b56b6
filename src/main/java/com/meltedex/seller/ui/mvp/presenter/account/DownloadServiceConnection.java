/*
 * Is bound to MyService by startDownload. Once the service connects, it stores the download binder
 * on the presenter and starts downloading the update URL, using a DownloadProgressListener that
 * reads this connection's presenter, update and dialog.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.meltedex.seller.ui.mvp.model.Update;
import com.meltedex.seller.ui.service.MyService;
import com.torverio.widget.LineProgressDialog;

class DownloadServiceConnection implements ServiceConnection {
    final UpdatePresenter presenter;
    final Update update;
    final LineProgressDialog dialog;
    DownloadServiceConnection(final UpdatePresenter presenter,
                              final Update update,
                              final LineProgressDialog dialog) {
        this.presenter = presenter;
        this.update = update;
        this.dialog = dialog;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder iService) {
        presenter.serviceBinder =
                (MyService.DownloadBinder) iService;
        // The listener keeps this connection so it can later unbind the right service connection
        // and dismiss this dialog.
        presenter.serviceBinder.startDownload(update.url, new DownloadProgressListener(DownloadServiceConnection.this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
