/*
 * Wraps a progress dialog and an integer index in a Runnable whose run passes both to
 * DownloadProgressListener.updateDialogProgress, so the update can be posted and run later.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import com.torverio.widget.LineProgressDialog;

final class TargetRunnable implements Runnable {

    private final LineProgressDialog target;
    private final int index;

    private TargetRunnable(LineProgressDialog target, int index) {
        this.target = target;
        this.index = index;
    }

    public static Runnable create(LineProgressDialog target, int index) {
        return new TargetRunnable(target, index);
    }

    @Override
    public void run() {
        DownloadProgressListener.updateDialogProgress(target, index);
    }
}
