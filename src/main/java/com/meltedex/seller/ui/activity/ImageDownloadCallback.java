/*
 * Downloads an image through the OkHttp file callback, then copies it into a picture file and has
 * the media scanner index it. The library calls onResponse with the downloaded file, which goes to
 * onFileSaved; that starts a background copy and at once dismisses the shared progress dialog and
 * shows a success toast. On failure, onError dismisses the same dialog and shows a failure toast
 * instead.
 */
package com.meltedex.seller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

final class ImageDownloadCallback extends FileCallBack {
    final Context context;

    ImageDownloadCallback(String destFileDir, String destFileName, Context context) {
        super(destFileDir, destFileName);
        this.context = context;
    }

    public void onFileSaved(File file, int id) {
        // The copy runs on its own thread so file I/O stays off the calling thread; the toast
        // below is shown as soon as the thread starts, not when the copy ends.
        new Thread(() -> copyToPicFile(file, context)).start();
        DialogHelper.dismissProgressDialog();
        Toast.makeText(context.getApplicationContext(), "图片已保存到相册", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        DialogHelper.dismissProgressDialog();
        Toasts.show(context.getApplicationContext(), null, "下载失败");
    }

    @Override
    public void onResponse(File response, int id) {
        onFileSaved(response, id);
    }

    static void copyToPicFile(File fromFile, Context context) {
        try (FileInputStream is = new FileInputStream(fromFile.getAbsolutePath())) {
            byte[] data = new byte[1024];
            File toFile = FileUtils.getPicFile(context);
            try (FileOutputStream fos = new FileOutputStream(toFile)) {
                int len;
                // read returns -1 at end of stream, and only len bytes are written because the
                // last chunk is usually partial: 2500 bytes are read as 1024, 1024 and 452.
                while ((len = is.read(data)) != -1) {
                    fos.write(data, 0, len);
                }
            }
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.parse("file://" + toFile.getAbsolutePath());
            intent.setData(uri);
            context.sendBroadcast(intent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
