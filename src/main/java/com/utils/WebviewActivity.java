/*
 * Shows one web page in a WebView it builds itself: onCreate sets the view up, copies the stored
 * session cookie and loads the server form of the URL from the "from" extra. Back steps through
 * the page history before leaving, and the view is destroyed along with the screen.
 */
package com.utils;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Shows one web page full screen: the URL comes in the extras under "from".
 */
public class WebviewActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        WebViewUtils.initWebView(webView);
        Bundle extras = getIntent().getExtras();
        String url = extras == null ? null : extras.getString("from");
        if (!TextUtils.isEmpty(url)) {
            // The cookie has to be set before loadUrl, so that the first request for the page
            // already carries the session.
            WebViewUtils.syncCookie(this, url);
            webView.loadUrl(NetEngine.serverUrl(url));
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
