/*
 * Groups network callback interfaces: DownloadCallback reports download failure, the finished file
 * and progress with an action code, RequestCallback reports a request's success or failure, and
 * UploadProgressCallback adds upload progress to it.
 */
package com.torverio.app.callback;

import java.io.File;

import okhttp3.Call;

public class Callbacks {
    public interface DownloadCallback {
        void onDownloadError(Call call, Exception e, int action);


        void onFileDownloaded(File file, int actionCode);
        void onProgress(float progress, long total, int currentLength);
    }
    public interface RequestCallback {

        void onFail(Exception exception);

        void onSuccess(String response, String action);

    }
    public interface UploadProgressCallback extends RequestCallback {

        void onUploadProgress(float progress, long total);

    }



}
