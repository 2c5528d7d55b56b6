/*
 * Compresses a list of local image paths, uploads the compressed files, shows progress in a dialog
 * and reports a parsed result to the attached view. uploadImages shows the dialog and starts
 * compression. Its finish callback passes the compressed paths through uploadWithDialog to
 * uploadFiles, which posts them with progress callbacks. Progress is scaled to 0–100 for the
 * dialog. Success parses status, info and datas into a RES whose datas is a list of UploadImage,
 * while failure carries only the exception message.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import android.text.TextUtils;

import com.welralia.API;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltedex.seller.ui.mvp.model.UploadImage;
import com.meltedex.seller.ui.mvp.view.ArrUploadView;
import com.utils.RES;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.callback.Callbacks;
import com.torverio.utils.file.LubanUtils;
import com.torverio.utils.file.OnCompressFinishListener;
import com.torverio.widget.LineProgressDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploadPresenter extends BasePresenter<ArrUploadView> {
    public static String uploadType = "";

    private void uploadWithDialog(String url, final LineProgressDialog dialog, final ArrayList<String> files) {
        uploadFiles(files, url, dialog);
    }

    /**
     * 上传图片
     */
    private void uploadFiles(final ArrayList<String> list, String url, final LineProgressDialog dialog) {
        API.okHttpUploadFile(view.getContext(), url, new Callbacks.UploadProgressCallback() {
            @Override
            public void onUploadProgress(final float progress, long speed) {
                // Progress arrives as a fraction and is truncated rather than rounded, so 0.374
                // becomes (int) 37.4 = 37.
                int p1 = (int) (progress * 100);
                if (view != null) {
                    dialog.setProgress(p1);
                }
            }

            @Override
            public void onFail(Exception e) {
                // A failure closes the dialog and reports a result without images to the view.
                dialog.dismiss();
                if (view != null) {
                    RES<ArrayList<UploadImage>> res = new RES<>();
                    res.info = e != null ? e.getMessage() : null;
                    view.arrUploaded(res);
                }
            }

            @Override
            public void onSuccess(String result, String url) {
                if (view != null) {
                    dialog.dismiss();
                    try {
                        JSONObject js = new JSONObject(result);
                        int status = js.optInt("status");
                        String info = js.optString("info");
                        // With no default, optString returns an empty string when the key is
                        // absent, so a response without datas leaves res.datas unset.
                        String datas = js.optString("datas");

                        RES<ArrayList<UploadImage>> res = new RES<>();
                        res.status = status;
                        res.info = info;
                        if (!TextUtils.isEmpty(datas)) {
                            Gson gson = new Gson();
                            Type t = new TypeToken<List<UploadImage>>() {}.getType();
                            List<UploadImage> images = gson.fromJson(datas, t);
                            res.datas = (ArrayList<UploadImage>) images;
                        }
                        view.arrUploaded(res);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, list);
    }

    public void uploadImages(String type, final ArrayList<String> list) {
        // The caller's type becomes the type query parameter of the upload URL.
        String url = "http://upload.example/User/Upload/image?type=" + type;
        // The dialog is shown before compression starts. The failure callback dismisses it, and so
        // does the success callback when a view is attached.
        final LineProgressDialog dialog = (LineProgressDialog) new LineProgressDialog(view.getContext(), "正在上传...").show();
        // The finish callback receives the compressed paths, and those paths become the upload
        // list in place of the originals.
        new LubanUtils().compressFilesSync(view.getContext(), list, new OnCompressFinishListener() {

            @Override
            public void onFinished(ArrayList compressed) {
                uploadWithDialog(url, dialog, (ArrayList<String>) compressed);
            }
        });
    }

}
