/*
 * Holds the app's shared OkHttpClient and Retrofit and the rule that sends server addresses to
 * another server. initClient builds the client once with timeouts, a cookie jar that keeps only
 * PHPSESSID in the "COOKIE" preferences, and an interceptor that rewrites each request address
 * through serverUrl and adds a User-Agent. getService reads the static client when it first builds
 * Retrofit, so initClient has to run before the first getService call. Later getService calls
 * reuse that Retrofit and create a new ApiService proxy each time.
 */
package com.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.welralia.ApiService;
import com.google.gson.Gson;
import com.torverio.config.AppConfig;
import com.torverio.utils.PackageUtils;
import com.torverio.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetEngine {

    /**
     * The one setting that points every server address of the app (the shop, api, upload and web
     * page hosts) at another server, e.g. -Dseller.server=http://127.0.0.1:8088 for the
     * replacement server in stubs/server. Unset, the addresses in the code are used as written.
     */
    public static final String SERVER_PROPERTY = "seller.server";
    /**
     * A host matches when it equals an entry or ends with a dot plus the entry, so "a.api.example"
     * matches but "xapi.example" does not.
     */
    private static final String[] SERVER_HOSTS = {"shop.example", "api.example", "upload.example",
            "seller.example", "mall.example", "web.example"};

    public static OkHttpClient client = null;
    public static Retrofit retrofit;

    /**
     * The base URL is also rewritten by the client's interceptor when seller.server is set.
     */
    public static ApiService getService() {
        if (retrofit == null)
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://shop.example/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();

        return retrofit.create(ApiService.class);
    }

    /**
     * The address to use for url: the same path on the server that seller.server names, when it is
     * set and url is on one of the app's server hosts.
     */
    public static String serverUrl(String url) {
        // A null or unparsable url, such as a relative path, comes back unchanged; a parsed one
        // comes back as HttpUrl's canonical string even when nothing is rewritten.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        return httpUrl == null ? url : serverUrl(httpUrl).toString();
    }

    static HttpUrl serverUrl(HttpUrl url) {
        // The property is read on every call, so a change takes effect on the next request; when
        // it is not an absolute http or https URL, parse returns null and url is kept.
        HttpUrl server = HttpUrl.parse(System.getProperty(SERVER_PROPERTY, ""));
        if (server == null) {
            return url;
        }
        for (String host : SERVER_HOSTS) {
            if (url.host().equals(host) || url.host().endsWith("." + host)) {
                return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
            }
        }
        return url;
    }

    public static OkHttpClient initClient(Context context) {

        // Only the first call builds the client; the context given then stays captured by the
        // cookie jar and interceptor for later requests.
        if (client == null) {
            final int code = PackageUtils.getAppVersionCode(context);
            // Read and connect time out after 8,676 ms, writes after 18,676 ms.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                    .readTimeout(8676, TimeUnit.MILLISECONDS)
                    .writeTimeout(18676, TimeUnit.MILLISECONDS)
                    .connectTimeout(8676, TimeUnit.MILLISECONDS)
                    .cookieJar(new CookieJar() {


                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            // The one stored PHPSESSID cookie is offered for every URL, whatever
                            // its host.
                            List<Cookie> cookies = new ArrayList<>();
                            SPUtil cookie = SPUtil.open(context, "COOKIE");
                            String value = cookie.getString("PHPSESSID");
                            if (!TextUtils.isEmpty(value)) {
                                Cookie c = new Gson().fromJson(value, Cookie.class);
                                if (c != null) {
                                    cookies.add(c);
                                }
                            }
                            return cookies;
                        }

                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                            if (cookies == null) {
                                return;
                            }
                            for (Cookie c : cookies) {

                                // Only PHPSESSID is kept; each new one overwrites the stored JSON
                                // and other cookies are dropped.
                                if (c.name().equals("PHPSESSID")) {
                                    final Gson g = new Gson();
                                    String cook = g.toJson(c);
                                    SPUtil cookie = SPUtil.open(context, "COOKIE");
                                    cookie.putString("PHPSESSID", cook);
                                }
                            }
                        }
                    });
            // Rewriting the address here applies seller.server to every request made through this
            // client, including Retrofit calls.
            clientBuilder.addInterceptor(chain -> {
                Request request = chain.request();
                final Request.Builder builder = request.newBuilder().url(serverUrl(request.url()));
                // The header holds the version code, AppConfig.CODE with the brand appended, then
                // model, device, SDK level, release and version name, separated by commas.
                final String user_agent = "okhttp/3.3.1 app_v/" + code +
                        " code/" + AppConfig.CODE +
                        Build.BRAND +
                        "," +
                        Build.MODEL +
                        "," +
                        Build.DEVICE +
                        "," +
                        Build.VERSION.SDK +
                        "," +
                        Build.VERSION.RELEASE + "," + PackageUtils.getAppVersionName(context);
                request = builder.addHeader("User-Agent", user_agent).build();
                return chain.proceed(request);
            });
            client = clientBuilder.build();
        } else {
            // 已初始化过时返回已有的 client
            return client;
        }
        return client;
    }
}
