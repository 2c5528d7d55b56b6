/*
 * Static entry points for the app's server endpoints. Each builds a URL under urlStart and hands
 * it to a shared okHttp helper. GET methods put their arguments into the query string and use
 * okHttpGet, which passes the body to the RequestCallback only if it looks like JSON. POST methods
 * fill a form map or KeyValue list and use an okHttpPost overload, which forwards the body
 * unchecked. The upload and download helpers keep their request in the static fileCall so that
 * cancelCall can stop the most recent one. The error handlers here and in the callback classes
 * first run onNetError.
 */
package com.welralia;

import android.content.Context;
import android.util.Log;

import com.meltedex.seller.ui.widget.dialog.DialogMarker;
import com.torverio.app.callback.Callbacks.DownloadCallback;
import com.torverio.app.callback.Callbacks.RequestCallback;
import com.torverio.app.callback.Callbacks.UploadProgressCallback;
import com.torverio.app.callback.ResultCallbacks;
import com.torverio.ui.cache.KeyValue;
import com.torverio.utils.Toasts;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Description：服务器接口API
 */
public class API {

    /**
     * The base of every endpoint URL. It is public and not final, so changing it redirects all
     * requests made afterwards.
     */
    public static String urlStart = "https://api.example";

    /**
     * Holds only the latest upload or download; starting a new one overwrites it, so cancelCall
     * cannot reach earlier transfers.
     */
    private static RequestCall fileCall;

    /**
     * 登陆到服务器
     *
     * @param context Activity
     */
    public static void login(final Context context, ResultCallbacks.ResultCallback callback, String name, String pass) {
        //用户登录
        Map<String, String> paramsMap;
        paramsMap = new HashMap<>();
        paramsMap.put("member_name", name);
        paramsMap.put("member_passwd", pass);

        // "login?ajax=1" is the tag, not part of the URL; it comes back unchanged in onPostSuccess
        // or onPostError so the callback can tell which request answered.
        API.okHttpPost(context, urlStart + "/User/Index/login", callback, "login?ajax=1", paramsMap);
    }

    public static void smsLogin(final Context context, RequestCallback callback, String tag, String mobile, String name, String type, String code) {
        //用户登录
        String url = urlStart + "/User/Mobile/login?mobile=" + mobile + "&member_name=" + name + "&code=" + code + "&member_type=" + type;

        // Sent as a GET with every field in the query string. smsLoginPost sends similar fields,
        // plus a password, as a form body.
        API.okHttpGet(context, url, callback, tag);
    }

    public static void smsLoginPost(final Context context, ResultCallbacks.ResultCallback callback, String mobile, String code, String password, String name, String type) {
        //用户登录
        Map<String, String> paramsMap;
        paramsMap = new HashMap<>();
        paramsMap.put("mobile", mobile);
        paramsMap.put("code", code);
        paramsMap.put("member_passwd", password);
        paramsMap.put("member_name", name);
        paramsMap.put("member_type", type);


        // Posted with an empty tag, so the callback receives "" back.
        API.okHttpPost(context, urlStart + "/User/Mobile/login", callback, "", paramsMap);
    }


    public static void wechatLoginPost(final Context context, ResultCallbacks.ResultCallback callback, String unionId, String wxInfo, String password, String name, String type, String wxUnionId, String wxOpenId, String tag) {
        //用户登录
        Map<String, String> paramsMap;
        paramsMap = new HashMap<>();
        paramsMap.put("unionid", unionId);
        paramsMap.put("member_wxinfo", wxInfo);
        paramsMap.put("member_passwd", password);
        paramsMap.put("member_name", name);
        paramsMap.put("member_type", type);

        // The open id and the second union id are sent alongside unionid under separate form keys.
        paramsMap.put("member_wxopenid", wxOpenId);
        paramsMap.put("member_wxunionid", wxUnionId);


        API.okHttpPost(context, urlStart + "/User/Wechat/login", callback, tag, paramsMap);
    }

    /**
     * 注册到服务器
     *
     * @param context Activity
     */
    public static void register(final Context context, ResultCallbacks.ResultCallback callback, String name, String password, String type) {
        Map<String, String> paramsMap;
        paramsMap = new HashMap<>();
        paramsMap.put("member_name", name);
        paramsMap.put("member_passwd", password);
        paramsMap.put("member_type", type);

        // Uses the same tag as login, so one callback can handle register and login responses the
        // same way.
        API.okHttpPost(context, urlStart + "/User/Index/register", callback, "login?ajax=1", paramsMap);
    }


    public static void addFavorite(final Context context, RequestCallback callback, String goodsId, String cancel, String tag) {
        // The same endpoint adds or cancels a favourite, depending on the cancel value passed
        // through as given.
        String url = urlStart + "/User/Favorite/add?goods_id=" + goodsId + "&cancel=" + cancel;

        okHttpGet(context, url, callback, tag);
    }
    public static void addCircle(final Context context, RequestCallback callback, String id, String tag) {
        String url = urlStart + "/User/Circle/apply?id=" + id;

        okHttpGet(context, url, callback, tag);
    }

    public static void deleteFavorite(final Context context, RequestCallback callback, String id, String tag) {
        String url = urlStart + "/User/Favorite/del?id=" + id;

        okHttpGet(context, url, callback, tag);
    }

    public static void getFactoryInfo(final Context context, RequestCallback callback, String tag) {
        String url = urlStart + "/User/Store/edit";

        okHttpGet(context, url, callback, tag);
    }

    public static void getCircleList(final Context context, RequestCallback callback, String page, String tag) {
        String url = urlStart + "/User/Circle/myCircle?p=" + page;
        okHttpGet(context, url, callback, tag);
    }
    public static void getAllCircle(final Context context, RequestCallback callback, String tag) {
        // Always asks for page 1, unlike getCircleList, which takes the page from the caller.
        String url = urlStart + "/User/Circle/show?p=1";
        okHttpGet(context, url, callback, tag);
    }

    public static void getProductId(Context context, RequestCallback callback, String id, String tag) {
        String url = urlStart + "/Goods?id=" + id;

        API.okHttpGet(context, url, callback, tag);
    }

    public static void getCircleDetail(Context context, RequestCallback callback, String id, String page, String tag) {
        String url = urlStart + "/User/Theme/show?id=" + id + "&p=" + page;

        API.okHttpGet(context, url, callback, tag);
    }
    public static void getCircleUserInfo(Context context, RequestCallback callback, String id, String tag) {
        String url = urlStart + "/User/user/center?id="+id;

        API.okHttpGet(context, url, callback, tag);
    }
    public static void getCircleEmpty(Context context, RequestCallback callback, String tag) {
        String url = urlStart + "/User/Circle/recommend?p=1";

        API.okHttpGet(context, url, callback, tag);
    }
    public static void getStoreDetail(Context context, RequestCallback callback, String id, String tag) {
        String url = urlStart + "/Store/read?id="+id;

        API.okHttpGet(context, url, callback, tag);
    }
    public static void getGoodsList(Context context, RequestCallback callback, String keyword, String sort, String classId, int page, String tag,String allBuy) {
        // Arguments are concatenated as-is; a null String argument becomes the text "null" in the
        // query.
        String url = urlStart + "/Goods/show?p=" + page + "&cid=" + classId + "&k=" + keyword + "&sort=" + sort+"&special="+allBuy;

        API.okHttpGet(context, url, callback, tag);
    }
    public static void getAgent(Context context, RequestCallback callback, String tag, String key, String classId, String recommend, String sort, String area, String year, String sale, int page) {
        // Every filter is always sent, even empty ones, so the server receives keys with empty
        // values, for example "&area=&year=".
        String url = urlStart + "/Agent?k=" + key + "&cid=" + classId + "&is_recommend=" + recommend + "&sort=" + sort + "&area=" + area+"&year="+year+"&sale="+sale+"&p="+page;
        API.okHttpGet(context, url, callback, tag);
    }


    public static void getUserFavorite(Context context, RequestCallback callback, String page, String tag) {
        String url = urlStart + "/User/Favorite/show?p=" + page;
        API.okHttpGet(context, url, callback, tag);
    }
    public static void getShopPosition(Context context, RequestCallback callback, String tag, String lat, String lng) {
        // The query lists lng before lat, the reverse of the parameter order.
        String url = urlStart + "/Agent/agentPosition?lng="+lng+"&lat="+lat;
        API.okHttpGet(context, url, callback, tag);
    }
    public static void getAgentId(Context context, RequestCallback callback, String id, String tag) {
        String url = urlStart + "/Agent?id=" + id;
        API.okHttpGet(context, url, callback, tag);
    }

    public static void getStorePosition(Context context, RequestCallback callback, String tag, String lat, String lng) {
        String url = urlStart + "/store/storePosition?lng="+lng+"&lat="+lat;
        API.okHttpGet(context, url, callback, tag);
    }

    public static void getGoodLove(Context context, RequestCallback callback, String storeId, String tag) {
        // Fixed to the "hot" sort and sends no page; getGoodLovePage below pages through the same
        // endpoint without a sort.
        String url = urlStart + "/Goods/show?sid=" + storeId + "&sort=hot";
        API.okHttpGet(context, url, callback, tag);
    }

    public static void getGoodLovePage(Context context, RequestCallback callback, String storeId, int page,String tag) {
        String url = urlStart + "/Goods/show?p=" + page + "&sid=" + storeId;
        API.okHttpGet(context, url, callback, tag);
    }

    public static void getStoreInfo(Context context, RequestCallback callback, String tag) {
        String url = urlStart + "/User/Agent/edit";
        API.okHttpGet(context, url, callback, tag);
    }
    public static void getStoreInfoById(Context context, RequestCallback callback, String id, String tag) {
        String url = urlStart + "/User/Agent/edit?id="+id;
        API.okHttpGet(context, url, callback, tag);
    }
    public static void getUserGoodsList(Context context, RequestCallback callback, String classId, int page, String tag) {
        String url = urlStart + "/User/Goods?p=" + page + "&cid=" + classId;
        API.okHttpGet(context, url, callback, tag);
    }

    public static void deleteUserGoodsId(Context context, RequestCallback callback, String id, String tag) {
        // A deletion done by GET, using the del key on the same path getUserGoodsId reads with id.
        String url = urlStart + "/User/Goods?del=" + id;
        API.okHttpGet(context, url, callback, tag);
    }
    public static void getUserGoodsId(Context context, RequestCallback callback, String id, String tag) {
        String url = urlStart + "/User/Goods?id=" + id;
        API.okHttpGet(context, url, callback, tag);
    }

    public static void getVersion(Context context, RequestCallback callback, String tag) {
        String url = urlStart + "/Api/update";
        API.okHttpGet(context, url, callback, tag);
    }

    public static void getSearchAutoKey(Context context, RequestCallback callback, String keyword, String tag) {
        String url = urlStart + "/Search/autoComplete?k=" + keyword;
        API.okHttpGet(context, url, callback, tag);
    }

    public static void getSearchKey(Context context, RequestCallback callback, String keyword, String page, String tag) {
        String url = urlStart + "/Search/index?k=" + keyword + "&p=" + page;
        API.okHttpGet(context, url, callback, tag);
    }

    public static void evaluatePerson(final Context context, ResultCallbacks.ResultCallback callback, String id, String content, String tag) {
        Map<String, String> paramsMap;
        paramsMap = new HashMap<>();
        paramsMap.put("reply_content", content);

        String url = urlStart + "/User/Theme/showByUid?id=" + id;
        // Same form field as evaluateCircle, but a different endpoint path with the id in the
        // query.
        okHttpPost(context, url, callback, tag, paramsMap);
    }
    public static void evaluateCircle(final Context context, ResultCallbacks.ResultCallback callback, String id, String content, String tag) {
        Map<String, String> paramsMap;
        paramsMap = new HashMap<>();
        paramsMap.put("reply_content", content);

        String url = urlStart + "/User/Theme/reply?id=" + id;
        okHttpPost(context, url, callback, tag, paramsMap);
    }

    public static void getPassword(Context context, RequestCallback callback, String tag, String contact, String username) {
        // The query puts username before contact, the reverse of the parameter order.
        String url = urlStart + "/User/Index/getPassword?username=" + username + "&contact=" + contact;
        API.okHttpGet(context, url, callback, tag);
    }


    public static void setPassword(Context context, ResultCallbacks.ResultCallback callback, String code, String newPassword, String tag) {
        Map<String, String> paramsMap;
        paramsMap = new HashMap<>();
        paramsMap.put("code", code);
        paramsMap.put("newPw", newPassword);

        String url = urlStart + "/User/Index/setPassword";
        okHttpPost(context, url, callback, tag, paramsMap);
    }

    public static void getstoreClass(Context context, RequestCallback callback, String tag) {
        String url = urlStart + "/Api/storeclass.html";
        API.okHttpGet(context, url, callback, tag);
    }

    public static void getMsgs(Context context, RequestCallback callback, int page, String tag) {
        String url = urlStart + "/User/message?p=" + page;
        API.okHttpGet(context, url, callback, tag);
    }

    public static void getGoodsClass(Context context, RequestCallback callback, String tag) {
        String url = urlStart + "/Api/goodsclass.html";
        API.okHttpGet(context, url, callback, tag);
    }
    public static void getStoreVisits(Context context, RequestCallback callback, String id,String tag) {
        String url = urlStart + "/Visit?id="+id;
        API.okHttpGet(context, url, callback, tag);
    }

    /**
     * 更新用户商品
     *
     * @param context Activity
     * @param goodsId 商品id，为空时新增
     */
    public static void addUserGoods(final Context context, ResultCallbacks.ResultCallback callback, String name, String price, String phone, String stock, String des, String category, String brand, String color, String size, String material, String origin, String season, String style, String[] images, String goodsId, String getRight, String tag) {
        String url;

        // An empty goodsId targets the plain path; any other value adds it as id. A null goodsId
        // throws NullPointerException here.
        if (goodsId.equals(""))
            url = urlStart + "/User/Goods";
        else {
            url = urlStart + "/User/Goods?id=" + goodsId;
        }
        int imageCount = images.length;
        // Pads images to 11 entries. For example, with 3 images, copyOf yields indices 3..10 as
        // null, and the loop sets them to "". With 11 or more images the array is left unchanged.
        if (imageCount < 11)
            images = Arrays.copyOf(images, 11);
        for (int i = 0; i < 11; i++) {
            if (i >= imageCount) {
                images[i] = "";
            }
        }
    }

    public static void uploadCityId(Context context, final ResultCallbacks.ResultCallback callback, String tag, final Map<String, String> paramsMap) {
        String url = urlStart + "/api/city";
        // Posts the caller's map as the form body, using the same path that getCityes reads by
        // GET.
        okHttpPost(context, url, callback, tag, paramsMap);
    }

    public static void getCharge(Context context, final RequestCallback callback, String type, String id, String tag) {
        String url = urlStart + "/Pay/getCharge?id=" + id + "&type=" + type;
        API.okHttpGet(context, url, callback, tag);
    }
    public static void getArea(Context context, final RequestCallback callback, String tag) {
        String url = urlStart + "/area/allarea ";
        API.okHttpGet(context, url, callback, tag);
    }
    public static void getCityes(Context context, final RequestCallback callback, String tag) {
        String url = urlStart + "/api/city";
        API.okHttpGet(context, url, callback, tag);
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////internet//////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * get方法请求服务器
     *
     * @param context
     * @param callback
     * @param url
     */
    public static void okHttpGet(final Context context, String url, final RequestCallback callback, final String tag) {
        //进行Http通讯
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            // The callback may be null; the error toast logic still runs.
            @Override
            public void onError(Call call, Exception e, int id) {
                //显示网络错误信息
                onNetError(context, e);
                if (callback != null) {
                    callback.onFail(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (callback != null) {
                    // A body that does not start with '[' or '{' counts as a failure and reaches
                    // onFail with a null exception, so onFail must accept null. For example,
                    // "<html>…", an empty body or one with leading whitespace all go this way.
                    if (!response.startsWith("[") && !response.startsWith("{")) {
                        callback.onFail(null);
                    } else {
                        callback.onSuccess(response, tag);
                    }
                }
            }
        });
    }

    /**
     * okHttp进行Post提交数据
     */
    public static void okHttpPost(final Context context, String url, final ResultCallbacks.ResultCallback callback, final String tag, Map<String, String> paramMap) {
        PostFormBuilder post = OkHttpUtils.post().url(url);
        // Every map entry becomes one form field.
        post.params(paramMap);

        post.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onNetError(context, e);
                // Neither branch checks callback for null, so callers of this overload must pass
                // one.
                callback.onPostError(e, tag);

            }

            @Override
            public void onResponse(String response, int id) {
                callback.onPostSuccess(response, tag);
            }
        });
    }

    /**
     * okHttp进行Post提交数据
     */
    public static void okHttpPost(final Context context, String url, final ResultCallbacks.ResultCallback callback, String tag, ArrayList<KeyValue> params) {
        // The KeyValue overload goes through ApiRequestCallback, which can also offer network
        // settings when the device is offline; the map overload above does not.
        PostFormBuilder post = OkHttpUtils.post().url(url);
        // params must not be null. Entries are added in list order, so duplicate keys are all
        // sent.
        for (KeyValue param : params) {
            post.addParams(param.key, param.value);
        }
        post.build().execute(new ApiRequestCallback(context, callback, tag));
    }

    /**
     * 上传到服务器
     *
     * @param context
     * @param callback
     * @param files
     */
    public static void okHttpUploadFile(final Context context, String url, final UploadProgressCallback callback, String files) {
        File file = new File(files);
        // Sends the single file under form field "img" with its own file name.
        fileCall = OkHttpUtils.post().url(url).addFile("img", file.getName(), file).build();
        fileCall.execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                onNetError(context, e);
                if (callback != null)
                    callback.onFail(e);
            }

            @Override
            public void onResponse(String response, int id) {
                // Upload responses carry an empty tag.
                if (callback != null)
                    callback.onSuccess(response, "");
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                // Every progress report is forwarded unchanged, unlike the multi-file overload
                // below.
                super.inProgress(progress, total, id);
                //显示信息
                if (callback != null)
                    callback.onUploadProgress(progress, total);
            }
        });
    }

    /**
     * 多张图片上传到服务器
     *
     * @param context  context
     * @param callback callback
     * @param files    files
     */
    public static void okHttpUploadFile(final Context context, String url, final UploadProgressCallback callback, ArrayList<String> files) {
        // Appended with '&', so the url passed in must already contain a query string.
        url += "&multi=1";
        PostFormBuilder post = OkHttpUtils.post().url(url);
        for (String i : files) {
            File file = new File(i);
            // Each file goes under the repeated field "img[]", so the server receives them as one
            // array.
            post.addFile("img[]", file.getName(), file);
        }
        fileCall = post.build();
        fileCall.execute(new StringCallback() {

            // Each upload gets its own callback instance, so this flag restarts at -1 for every
            // request.
            int progressStatus = -1;

            @Override
            public void onError(Call call, Exception e, int id) {
                onNetError(context, e);
                if (callback != null)
                    callback.onFail(e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (callback != null)
                    callback.onSuccess(response, "");
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);

                // Progress runs from 0 to 1.0 and is scaled to a whole percent. For example, 0.999
                // becomes 99, so only a full 1.0 reaches 100.
                int value = (int) (progress * 100);
                // progress is only reported after the first pass has reached 100%
                if (progressStatus == -1) {
                    // The report that reaches 100 is itself dropped, and forwarding starts with
                    // the next one. For example, reports 0.5, 1.0, 0.3 forward only 0.3.
                    if (value >= 100) {
                        progressStatus = 1;
                    }
                } else {
                    // These debug logs are written on every report that is forwarded.
                    Log.d("API", "total:" + total);
                    Log.d("UploadImageInteract", "value:" + value);
                    Log.d("API", "id:" + id);
                    if (callback != null)
                        callback.onUploadProgress(progress, total);
                }
            }
        });
    }

    /**
     * 进行文件下载
     *
     * @param context      context
     * @param url          url
     * @param callback     callback
     * @param destFileName destFileName
     */
    public static void okHttpDownloadFile(final Context context, String url, final DownloadCallback callback, String destFileName) {
        fileCall = OkHttpUtils.get().url(url).build();
        // Saves to the app's external cache directory under destFileName. getExternalCacheDir
        // returns null when external storage is unavailable, which would throw here.
        fileCall.execute(new FileCallBack(context.getExternalCacheDir().getAbsolutePath(), destFileName) {

            @Override
            //文件下载失败了
            public void onError(Call call, Exception e, int id) {
                onNetError(context, e);
                //显示错误
                if (callback != null)
                    callback.onDownloadError(call, e, id);
            }

            @Override
            public void onResponse(File file, int id) {
                if (callback != null)
                    callback.onFileDownloaded(file, id);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                //显示进度
                if (callback != null)
                    callback.onProgress(progress, total, id);
            }
        });
    }

    //文件下载的网络请求取消
    public static void cancelCall() {
        // Cancels only the request stored last; earlier transfers keep running.
        if (fileCall != null)
            fileCall.cancel();
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 展示错误的信息
     *
     * @param context
     * @param e
     */
    public static void onNetError(Context context, Exception e) {
        // Only an exception whose message is exactly "timeout" shows the toast; null exceptions,
        // null messages and any other text do nothing.
        if (e == null) return;
        if (e.getMessage() == null) return;
        if (e.getMessage().equals("timeout")) {
            Toasts.show(context, null, "请求超时,请检查您的网络");
        }
    }

    public static void okHttpDownloadPic(final Context context, String url, final RequestCallback callback, DialogMarker dialogContains) {
        // The file is named with the current time in milliseconds plus ".png", and
        // DownloadPicCallback handles the result.
        OkHttpUtils.get().url(url).build().execute(new DownloadPicCallback(context.getExternalCacheDir().getAbsolutePath(), System.currentTimeMillis() + ".png", context));
    }


    public static void saveStoreInfo(Context context, final ResultCallbacks.ResultCallback callback, ArrayList<KeyValue> params, String tag) {
        String url = urlStart + "/User/Agent/edit";
        // Goes through the KeyValue overload, so failures also pass through ApiRequestCallback's
        // checks.
        API.okHttpPost(context, url, callback, tag, params);

    }

}
