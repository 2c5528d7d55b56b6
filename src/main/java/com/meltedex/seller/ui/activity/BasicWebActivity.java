/*
 * Hosts a WebView that shows either a remote page from the "url" extra or an HTML snippet from the
 * "content" extra, with pull-to-refresh, a load progress bar and a share button. initThings does
 * the wiring. It starts polling on a UserInfoPresenter, subscribes to Integer events on RxBus,
 * configures the WebView and loads the content. It also exposes the activity to page JavaScript as
 * "appweb". Link clicks are caught in shouldOverrideUrlLoading, which maps certain site addresses
 * to native screens and loads the rest itself. Back steps through web history before the WebView
 * is destroyed and the screen closes.
 */
package com.meltedex.seller.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.utils.ShareUtils;

import com.meltedex.seller.R;
import com.meltedex.seller.older.personcenter.product.ProductManageListActivity;
import com.meltedex.seller.older.store.detail.StoreDetailActivity;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.meltedex.seller.ui.mvp.presenter.account.UserInfoPresenter;
import com.meltedex.seller.ui.mvp.view.UserInfoView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.utils.NetEngine;
import com.utils.WebViewUtils;
import com.torverio.config.AppConfig;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.BUN;
import com.torverio.utils.PackageUtils;
import com.torverio.utils.RxBus;
import com.torverio.utils.UiSwitch;

public class BasicWebActivity extends BaseActivity implements UserInfoView {

    @BindView(R.id.web_progress) ProgressBar _WebProgress;
    @BindView(R.id.pay_web) WebView _PayWeb;
    @BindView(R.id.title_bar) TitleBarTwo _TitleBar;
    @BindView(R.id.refresh_layout) SwipeRefreshLayout _RefreshLayout;
    private String url, content, name, pageTitle;
    /**
     * Presenter held here and built in initThings, since createPresenter returns null.
     */
    private UserInfoPresenter webPresenter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_basic_web;
    }

    @Override
    public void showLoading() { }

    @Override
    public void showEmpty() { }

    @Override
    public void showUserInfo(UserInfo userInfo) { }

    @Override
    public void onLoginFinished() { }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initListeners() {
        _TitleBar.getImgBack().setOnClickListener(this::onBackClick);
        _TitleBar.getImg().setOnClickListener(this::shareCurrentPage);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The null check stops a repeated initThings from attaching a second presenter, but
        // polling is started on every call.
        if (webPresenter == null) {
            webPresenter = new UserInfoPresenter();
            webPresenter.attachView(this);
            addInteract(webPresenter);
        }
        webPresenter.startPolling();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            content = bundle.getString("content");
            name = bundle.getString("name");
        }
        // Every Integer posted on the RxBus reaches onPaymentResult; only 3001 has an effect
        // there.
        addRxBus(RxBus.getDefault().toObserverable(Integer.class).subscribe(this::onPaymentResult));
        // setupRefreshLayout reads url, so it must run after the extras have been read.
        setupRefreshLayout();
        _PayWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The lowercased copy is used for matching and for extracting ids; the original
                // url is what gets loaded at the end.
                String urlData = url.toLowerCase();
                if (urlData.equals(NetEngine.serverUrl("http://mall.example/user/index/login.html"))) {
                    UiSwitch.bundle(getContext(), LoginActivity.class, new BUN().putInt("whitch", 1).ok());
                } else if (urlData.equals(NetEngine.serverUrl("http://mall.example/user/index/index.html"))) {
                    finishActivity();
                    MainActivity.instance.selectTab(3);
                } else if (urlData.equals(NetEngine.serverUrl("http://mall.example/"))) {
                    finishActivity();
                } else {
                    // Detail links open a native screen with the id found after the last '='. For
                    // example, ".../goods/detail?id=42" gives "42". The link is still loaded in
                    // the WebView afterwards.
                    if (urlData.contains("agent/detail")) {
                        Log.d("BasicWebActivity", lastQueryValue(urlData));
                        UiSwitch.bundle(getContext(), AgentDetailActivity.class, new BUN().putString("agent_id", lastQueryValue(urlData)).ok());
                    } else if (urlData.contains("store/detail")) {
                        startActivity(new Intent(getContext(), StoreDetailActivity.class).putExtra("id", lastQueryValue(urlData)));
                        Log.d("BasicWebActivity", lastQueryValue(urlData));
                    } else if (urlData.contains("goods/detail")) {
                        // The goods id reaches GoodsDetailActivity through a static field of
                        // ProductManageListActivity, not through the intent.
                        ProductManageListActivity.good_id = lastQueryValue(urlData);
                        UiSwitch.single(getContext(), GoodsDetailActivity.class);
                    }
                    // Pull-to-refresh is turned off for the design page and back on for any other
                    // page loaded through this branch.
                    if (urlData.equals("http://mall.example/design/index.html") || urlData.equals("http://mall.example/Design/index.html")) {
                        _RefreshLayout.setEnabled(false);
                    } else {
                        _RefreshLayout.setEnabled(true);
                    }
                    view.loadUrl(NetEngine.serverUrl(url));
                }
                // Returning true in every branch means the WebView never follows a link by itself;
                // pages load only through the loadUrl call above.
                return true;
            }
        });
        _PayWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Below 100 the bar shows the progress. At 100 it is hidden and the refresh
                // spinner is stopped, so a pull-to-refresh ends when the reload completes.
                if (newProgress < 100) {
                    _WebProgress.setVisibility(View.VISIBLE);
                    _WebProgress.setProgress(newProgress);
                } else {
                    _RefreshLayout.setRefreshing(false);
                    _WebProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // pageTitle is kept for sharing even when it is not shown; the title bar changes
                // only for url-based pages whose title does not start with "1688".
                pageTitle = title;
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(title) && !title.startsWith("1688"))
                    _TitleBar.setTitle(title);
            }
        });
        // A 25 percent initial scale, together with overview mode and a wide viewport, lets wide
        // pages fit the screen width.
        _PayWeb.setInitialScale(25);
        WebSettings webSettings = _PayWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(getFilesDir().getPath());
        webSettings.setUseWideViewPort(true);
        // The user agent is "webview app_v/" plus the app version code, then " code/" with
        // AppConfig.code, followed by brand, model, device, SDK level, release and version name,
        // separated by commas.
        webSettings.setUserAgentString("webview app_v/" + PackageUtils.getAppVersionCode(getContext()) + " code/" + AppConfig.code + "," + Build.BRAND
                                                               + "," + Build.MODEL + "," + Build.DEVICE + "," + Build.VERSION.SDK + "," + Build.VERSION.RELEASE
                + "," + PackageUtils.getAppVersionName(getContext()));
        if (!TextUtils.isEmpty(url)) {
            // syncCookie runs before the first loadUrl, so whatever it sets is in place for that
            // request.
            WebViewUtils.syncCookie(getContext(), url);
            _PayWeb.loadUrl(NetEngine.serverUrl(url));
        }

        if (!TextUtils.isEmpty(content)) {
            // Content mode hides the share button and, when a name extra exists, shows it as the
            // title.
            _TitleBar.getImg().setVisibility(View.GONE);
            if (!TextUtils.isEmpty(name)) _TitleBar.setTitle(name);
            if (!TextUtils.isEmpty(content)) {
                _PayWeb.loadDataWithBaseURL("", WebViewUtils.getHtmlData(content), "text/html", "utf-8", "");
            }
        }
        // Registers this activity as appweb in page JavaScript; only methods marked
        // @JavascriptInterface, here just closePage, can be called from the page.
        _PayWeb.addJavascriptInterface(this, "appweb");
    }

    // Returns the text after the last '=' of the url.
    private String lastQueryValue(String data) {
        // With no '=' in the text, lastIndexOf gives -1, so the whole string is returned.
        return data.substring(data.lastIndexOf("=") + 1, data.length());
    }

    @JavascriptInterface
    public void closePage() {
        finishActivity();
    }

    final void onBackClick(View view) {
        onBackPressed();
    }

    final void shareCurrentPage(View v) {
        ShareUtils.oneKeyShare(getContext(), pageTitle, pageTitle, getString(R.string.app_name), url, null);
    }

    final void onPaymentResult(Integer i) {
        // The null check covers events that arrive after onBackPressed has destroyed the WebView
        // and set it to null.
        if (i == 3001) {
            if (_PayWeb != null) _PayWeb.reload();
        }
    }

    private void setupRefreshLayout() {
        _RefreshLayout.setColorSchemeResources(R.color.refresh_progress_2, R.color.refresh_progress_1, R.color.refresh_progress_3);
        if (!TextUtils.isEmpty(url)) {
            _RefreshLayout.setOnRefreshListener(this::reloadPage);
            // Same design-page rule as in shouldOverrideUrlLoading, applied to the starting url.
            // With no url, no refresh listener is set at all.
            if (url.equals("http://mall.example/design/index.html") || url.equals("http://mall.example/Design/index.html")) {
                _RefreshLayout.setEnabled(false);
            } else {
                _RefreshLayout.setEnabled(true);
            }
        }
    }

    final void reloadPage() {
        _PayWeb.reload();
    }

    @Override
    public void onBackPressed() {
        if (_PayWeb.canGoBack()) {
            _PayWeb.goBack();
            // Once back at the first page in history, pull-to-refresh is switched off.
            if (!_PayWeb.canGoBack()) {
                _RefreshLayout.setEnabled(false);
            }
        } else {
            // The WebView is stopped, destroyed and nulled before the activity finishes.
            if (_PayWeb != null) {
                _PayWeb.stopLoading();
                _PayWeb.destroy();
                _PayWeb = null;
            }
            finish();
            // Sets no enter animation and the dialog hide animation on exit.
            overridePendingTransition(0, R.anim.dialog_main_hide_amination);
        }
    }

}
