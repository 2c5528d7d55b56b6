package com.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meltedex.seller.ui.activity.BasicWebActivity;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;

/**
 * Web page helpers: WebView set-up, wrapping an HTML fragment into a phone-sized page, handing
 * the app's session cookie to the WebView, and opening a URL in the app's web screen.
 */
public class WebViewUtils {

    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Links open inside the WebView instead of a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * A full page around the fragment, sized to the screen, images no wider than it.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;} body{margin:0;padding:8px;word-wrap:break-word;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + (bodyHTML == null ? "" : bodyHTML) + "</body></html>";
    }

    /**
     * Gives the WebView the PHPSESSID session cookie that NetEngine keeps (SPUtil "COOKIE"), so
     * the page at url sees the signed-in user.
     */
    public static void syncCookie(Context context, String url) {
        String stored = SPUtil.open(context, "COOKIE").getString("PHPSESSID");
        if (TextUtils.isEmpty(stored)) {
            return;
        }
        JsonObject cookie = new JsonParser().parse(stored).getAsJsonObject();
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        manager.setCookie(NetEngine.serverUrl(url), cookie.get("name").getAsString() + "=" + cookie.get("value").getAsString() + "; path=/");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            manager.flush();
        } else {
            CookieSyncManager.createInstance(context).sync();
        }
    }

    /**
     * Opens url in the app's web screen.
     */
    public static void skip(Context context, String url) {
        UiSwitch.bundle(context, BasicWebActivity.class, new BUN().putString("url", url).ok());
    }
}
