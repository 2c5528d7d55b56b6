/*
 * Handles a picture download. okHttp writes the file into the given directory and name. On
 * success, a background thread copies it to the file returned by FileUtils.getPicFile, asks the
 * media scanner to index it, and shows the result on the main thread. On failure, it dismisses the
 * shared progress dialog and shows a failure toast.
 */
package com.welralia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.torverio.utils.FileUtils;
import com.torverio.utils.Toasts;
import com.torverio.widget.DialogHelper;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;

final class DownloadPicCallback extends FileCallBack {
    final Context context;

    DownloadPicCallback(String destFileDir, String destFileName, Context context) {
        super(destFileDir, destFileName);
        this.context = context;
    }

    @Override //文件下载失败了
    public void onError(Call call, Exception e, int id) {
        //显示请求网络错误信息
        API.onNetError(context, e);

        // Closes the progress dialog opened elsewhere through DialogHelper before telling the user
        // about the failure.
        DialogHelper.dismissProgressDialog();

        Toasts.show(context.getApplicationContext(), null, "下载失败");//提示

    }

    @Override
    public void inProgress(float progress, long total, int id) {
        // Progress is passed only to the parent, so nothing is shown while the download runs.
        super.inProgress(progress, total, id);//progress 是0-1.0
    }


    @Override//目标文件已经下载到file目录中
    public void onResponse(File file, int id) {

        // The copy runs on its own thread. The result toast is shown once the copy has finished.
        new Thread(() -> copyToPictures(file, context)).start();

        // The dialog closes at once, before the background copy has finished.
        DialogHelper.dismissProgressDialog();
    }

    private static void showOnMain(Context context, String text) {
        // Posting to the main looper lets the copy thread show a toast, since a Toast needs a
        // thread with a Looper.
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show());//提示
    }

    static void copyToPictures(File dest, Context context) {
        try {
            File picFile;
            // Try-with-resources closes both streams even when the read or write fails.
            try (FileInputStream fis = new FileInputStream(dest.getAbsolutePath())) {
                // The file is copied in 1 KB chunks, and only the bytes actually read are written,
                // so a short last read does not add stale buffer data.
                byte[] buffer = new byte[1024];
                picFile = FileUtils.getPicFile(context);
                try (FileOutputStream fos = new FileOutputStream(picFile)) {
                    int length;
                    while ((length = fis.read(buffer)) != -1) {
                        fos.write(buffer, 0, length);
                    }
                }
            }

            // The scan broadcast makes the copied file show up in the gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.parse("file://" + picFile.getAbsolutePath()));
            context.sendBroadcast(intent);
            showOnMain(context, "图片已保存到相册");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showOnMain(context, "图片保存失败");
        } catch (IOException e) {
            e.printStackTrace();
            showOnMain(context, "图片保存失败");
        }
    }
}
