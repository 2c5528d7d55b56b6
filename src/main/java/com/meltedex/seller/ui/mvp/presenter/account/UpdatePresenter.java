/*
 * Checks for app updates and downloads them. checkUpdate, optionally throttled to one check per
 * twelve hours, requests update info, and handleUpdateResult shows a dialog when the server
 * version is newer and not ignored. Choosing download leads to a storage permission check, then
 * startDownload binds MyService and shows a progress dialog. bindProgressService binds
 * DownloadProgressService for background downloading, after which progress also goes to that
 * service and to a notification. Package-private fields hold the connections, binders and
 * lastProgress shared with DownloadServiceConnection and DownloadProgressListener.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;

import com.welralia.API;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Update;
import com.meltedex.seller.ui.mvp.view.PickerView;
import com.meltedex.seller.ui.service.DownloadProgressService;
import com.meltedex.seller.ui.service.MyService;
import com.utils.DownloadUtils;
import com.utils.NetEngine;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.callback.HttpResult;
import com.torverio.utils.FileUtils;
import com.torverio.utils.NotifyUtil;
import com.torverio.utils.SDUtils;
import com.torverio.utils.SPUtil;
import com.torverio.utils.Toasts;
import com.torverio.utils.PackageUtils;
import com.torverio.utils.permission.PermissionUtils;
import com.torverio.widget.DialogHelper;
import com.torverio.widget.LineProgressDialog;
import com.torverio.widget.common.BaseDialog;
import com.torverio.widget.common.ConfirmDialog;

public class UpdatePresenter extends BasePresenter<PickerView> {
    /**
     * Connection to MyService made by startDownload; the listener unbinds it when a foreground
     * download ends or fails.
     */
    ServiceConnection updateConnection;
    ServiceConnection progressConnection;
    /**
     * Null until the progress service connects; DownloadProgressListener treats a non-null value
     * as background mode.
     */
    DownloadProgressService.ProgressBinder progressBinder;
    MyService.DownloadBinder serviceBinder;
    Intent installIntent = null;
    PendingIntent pendingIntent = null;
    int iconRes = -1;
    private NotifyUtil notifyUtil;
    String notifyTitle = "";
    /**
     * Last percentage applied, kept so that repeated values are skipped; only
     * DownloadProgressListener writes it.
     */
    int lastProgress = 0;


    void startDownload(final Update update) {
        // Without external storage, the download is refused with a toast.
        if (!SDUtils.ExistSDCard())
            view.toast("空间不足!");
        else {
                // region 服务启动
                // 创建Dialog实例用于更新进度
                LineProgressDialog dialog =
                        (LineProgressDialog) new LineProgressDialog(view.getContext(), "正在下载",
                                "", "后台下载",
                                SharedClickListener.getInstance(),
                                BoundClickListener.create(this))
                                .show();
                updateConnection = new DownloadServiceConnection(this, update, dialog);
                // BIND_AUTO_CREATE starts MyService if needed; the download itself begins in
                // DownloadServiceConnection.onServiceConnected.
                view.getContext().bindService(new Intent(view.getContext(), MyService.class), updateConnection, Context.BIND_AUTO_CREATE);
                // endregion

        }
    }

    final void saveIgnoredVersion(final Update u, final View v, BaseDialog dialog){
        // The cast expects the update ConfirmDialog. When its checkbox is ticked, the version is
        // stored so that automatic checks skip it.
        if (((ConfirmDialog)dialog)
                .isChecked()) {
            SPUtil.open(view.getContext(), "VERSION").putInt("code", u.version);
        }
    }

    final void bindProgressService(final View v , BaseDialog dialog){

        progressConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                progressBinder = (DownloadProgressService.ProgressBinder) service;
                // Sends an initial progress of 0 as soon as the binder is available.
                progressBinder.updateProgress(0);
            }
            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        view.getContext().bindService(new Intent(view.getContext(), DownloadProgressService.class), progressConnection, Context.BIND_AUTO_CREATE);
        Toasts.show(view.getContext(), null, view.getContext().getString(R.string.downloading));
    }

    final void requestStoragePermission(final Update update, final View v, BaseDialog dialog){

        PermissionUtils.checkPer((Activity)view.getContext(), DownloadPermissionCallback.create(this, update), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    /**
     * Cancels both the pending API call and the download; it is static because it uses no
     * presenter state.
     */
    static void  cancelRequest(final View v, BaseDialog dialog){
        API.cancelCall();
        DownloadUtils.cancel();
    }

    public void updateProgress(int progress) {
        // The intent, icon, title and NotifyUtil are built on the first call only and reused for
        // every later progress update.
        if (notifyUtil == null) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // Tapping the notification opens the downloaded app.apk with the package-archive type
            // and grants read permission on its file URI.
            i.setDataAndType(PackageUtils.getUriForFile(view.getContext(), FileUtils.getAppFile(view.getContext(), "app.apk")),
                    "application/vnd.android.package-archive");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            pendingIntent = PendingIntent.getActivity(view.getContext(), 10086,
                    i, PendingIntent.FLAG_UPDATE_CURRENT);
            iconRes = R.drawable.icon_logo;
            notifyTitle = "示例商城正在下载";
            notifyUtil = new NotifyUtil(view.getContext(), 7);
        }

        notifyUtil.notify_progress(pendingIntent,
                iconRes, notifyTitle,
                "示例商城下载", "正在下载中",
                false, false, false,
                progress, null);
    }

    public void checkUpdate(boolean isManual, boolean sharedRefresh){

        // 加入刷新时间限制
        if (sharedRefresh) {
            SPUtil sp = SPUtil.open(view.getContext() , "UpdateCache");
            long cacheTimeLong = sp.getLong("UpdateCacheTime");
            long timeNow = System.currentTimeMillis();
            // Twelve hours is 1000 * 60 * 60 * 12 = 43,200,000 ms. A check 11 hours after the
            // stored time returns here, while one at 13 hours proceeds and stores the new time.
            // The time is saved before the request, so a failed request still counts.
            if ((timeNow - cacheTimeLong) > 1000 * 60 * 60 * 12) { // 设置为半天更新一次
                sp.putLong("UpdateCacheTime", System.currentTimeMillis());
            } else {
                return;
            }
        }

        requestNormalData(NetEngine.getService().checkUpdate(),
                CheckUpdateCallback.create(this, isManual),
                isManual,
                R.string.checking);
    }
    final boolean handleUpdateResult(final boolean isManual, final HttpResult hr) {
        if (hr.isOk()) {
            Update u = (Update) hr.getData();

            // Only a strictly higher version code goes on; automatic checks then return true for
            // the version saved by saveIgnoredVersion, while manual checks still show the dialog.
            if (u.version > PackageUtils.getAppVersionCode(view.getContext())) {

                // 自动检查时跳过已忽略的版本
                if (!isManual && (SPUtil.open(view.getContext(), "VERSION").getInt("code") == u.version))
                    return true;
                new ConfirmDialog(view.getContext(), "更新提醒", u.log,
                        "", "",
                true,
                UpdateDownloadCallback.create(UpdatePresenter.this, u),
                UpdateSkipCallback.create(UpdatePresenter.this, u),
                true);
            } else {
                // Only manual checks report that no update exists; automatic ones stay silent.
                if (isManual)
                    DialogHelper.showOkDialog(view.getContext(), "无可用更新", null);
            }
        }
        // Returns false except when an ignored version is skipped; a result that is not OK is not
        // reported here.
        return false;
    }
}
