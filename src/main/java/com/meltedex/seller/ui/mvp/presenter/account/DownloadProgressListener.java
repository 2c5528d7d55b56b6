/*
 * Receives download events from the MyService binder and routes them by mode. A null
 * progressBinder means no progress service is bound, so progress goes only to the foreground
 * dialog; otherwise it also goes to the progress service. On completion or failure it unbinds
 * whichever connection matches that mode. It shares state with UpdatePresenter through
 * package-private fields, including lastProgress, which drops repeated values.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import android.app.Activity;

import com.utils.DownloadUtils;
import com.torverio.utils.PackageUtils;
import com.torverio.widget.LineProgressDialog;

import java.io.File;

class DownloadProgressListener implements DownloadUtils.DownloadListener {
    final DownloadServiceConnection connection;
    DownloadProgressListener(final DownloadServiceConnection connection) {
        this.connection = connection;
    }

    static void updateDialogProgress(final LineProgressDialog dialog, final int progress) {
        dialog.setProgress(progress);
    }

    @Override
    public void onFileSaved(File file) {
        // With no progress service bound, the download finished in the foreground, so the package
        // installer is opened at once; in background mode the notification is set to 100 instead.
        if (connection.presenter.progressBinder == null) {
            connection.presenter.view.getContext().unbindService(connection.presenter.updateConnection);
            PackageUtils.install(connection.presenter.view.getContext(), file);
        } else {
            connection.presenter.view.getContext().unbindService(connection.presenter.progressConnection);
            connection.presenter.updateProgress(100);
        }
    }

    @Override
    public void onFailed(Exception e) {
        connection.presenter.view.getContext().unbindService(connection.presenter.progressBinder == null
                ? connection.presenter.updateConnection : connection.presenter.progressConnection);
        ((Activity) connection.presenter.view.getContext()).runOnUiThread(() -> {
            // Dismissing the dialog and showing the toast are both posted to the UI thread
            // together.
            connection.dialog.dismiss();
            connection.presenter.view.toast("下载失败");
        });
    }

    @Override
    public void onProress(int progress) {
        // Repeated percentages are skipped, so the binder and the dialog update only when the
        // value changes.
        if (progress != connection.presenter.lastProgress) {
            if (connection.presenter.progressBinder != null)
                connection.presenter.progressBinder.updateProgress(progress);
            if (connection.presenter.view != null) {
                connection.presenter.lastProgress = progress;
                ((Activity) connection.presenter.view.getContext()).runOnUiThread(
                        TargetRunnable.create(connection.dialog, progress));
                // The dialog closes by itself once progress reaches 100 or more.
                if (progress >= 100) {
                    connection.dialog.dismiss();
                }
            }
        }
    }
}
