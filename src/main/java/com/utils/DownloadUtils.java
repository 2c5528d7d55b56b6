/*
 * Downloads a URL to a file with OkHttp and reports percent progress, the saved file or a failure
 * to a DownloadListener. Each download builds its own client whose interceptor wraps the response
 * body in ProgressResponseBody, then enqueues the call and, on a successful response, copies the
 * body to disk on a new thread. The latest call is kept in a static field for cancel; starting
 * another download replaces it. Errors from a cancelled call are not passed to onFailed in the
 * failure and copy paths.
 */
package com.utils;

import android.util.Log;

import com.torverio.utils.ProgressResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtils {

    /** The latest download, for cancel. */
    private static Call call;

    /**
     * Does nothing before the first download, and only reaches the most recent call; earlier
     * downloads keep running.
     */
    public static void cancel() {
        if (call != null)
            call.cancel();
    }

    public static void download(String url, final String destFileDir, final DownloadListener listener) {
        final Request request = new Request.Builder().url(url).build();
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Progress is 100*bytesRead/contentLength cut to an int, so 512 of 2,048 bytes reports 25.
        clientBuilder.addInterceptor(chain -> {
            Response originalResponse = chain.proceed(chain.request());
            return originalResponse.newBuilder()
                    .body(new ProgressResponseBody(originalResponse.body(), (bytesRead, contentLength, done) -> listener.onProress((int) ((100 * bytesRead) / contentLength))))
                    .build();
        });
        OkHttpClient client = clientBuilder.build();
        // Stored before enqueue so cancel can reach the call as soon as it starts.
        call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // A cancel comes from the caller itself, so only a failure is reported.
                if (!call.isCanceled())
                    listener.onFailed(e);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx responses are closed and reported as an IOException such as "HTTP 404",
                // whether or not the call was cancelled.
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onFailed(new IOException("HTTP " + response.code()));
                    return;
                }
                // The copy runs on its own thread, so onFileSaved and onFailed from here arrive
                // off the main thread.
                new Thread(() -> {
                    int len;
                    byte[] buf = new byte[2048];
                    // destFileDir is used as the full file path and written directly, not as a
                    // directory.
                    File file = new File(destFileDir);
                    try (InputStream is = response.body().byteStream();
                         FileOutputStream fos = new FileOutputStream(file)) {
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                        fos.close();
                        is.close();
                        // Called only after the whole body was copied without an IOException.
                        listener.onFileSaved(file);
                    } catch (IOException e) {
                        Log.d("DownloadUtils", String.valueOf(e.getMessage()));
                        e.printStackTrace();
                        // Cancelling during the copy makes the read throw; that error is logged
                        // but not passed on.
                        if (!call.isCanceled())
                            listener.onFailed(e);
                    }
                }).start();
            }
        });
    }

    public interface DownloadListener {
        void onProress(int progress);

        void onFileSaved(File file);

        void onFailed(Exception e);
    }
}
