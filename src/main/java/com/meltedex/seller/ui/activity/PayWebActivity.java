/*
 * Shows an in-app web page for payment flows, loaded either from a url extra or from raw html
 * content, and turns certain clicked links into native screens. initThings reads the extras and
 * sets up pull-to-refresh. It also installs a WebViewClient that matches each clicked url against
 * fixed pages and path fragments, and a WebChromeClient that drives the progress bar and the
 * title. A payout link fetches a charge through API.getCharge, startPayment hands it to Pingpp,
 * and the outcome comes back through onActivityResult. Back navigation walks the web history
 * before the screen closes.
 */
package com.meltedex.seller.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.welralia.API;
import com.meltedex.seller.R;
import com.meltedex.seller.older.personcenter.product.ProductManageListActivity;
import com.meltedex.seller.older.store.detail.StoreDetailActivity;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.meltedex.seller.ui.mvp.presenter.account.UserInfoPresenter;
import com.meltedex.seller.ui.mvp.view.UserInfoView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.pingplusplus.android.Pingpp;
import com.utils.NetEngine;
import com.utils.WebViewUtils;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.callback.Callbacks;
import com.torverio.config.AppConfig;
import com.torverio.utils.BUN;
import com.torverio.utils.PackageUtils;
import com.torverio.utils.RxBus;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.common.BaseDialog;
import com.torverio.widget.common.ConfirmDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付功能的h5页面及链接跳转
 */
public class PayWebActivity extends BaseActivity implements UserInfoView {

    @BindView(R.id.web_progress)
    ProgressBar _WebProgress;

    @BindView(R.id.pay_web)
    WebView _PayWeb;

    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout _RefreshLayout;

    /**
     * Starts as the "url" extra. Each intercepted link overwrites it with the lower-cased clicked
     * url, so all later comparisons see that lowercase form.
     */
    private String url;
    /**
     * Raw html from the "content" extra. When it is non-empty it is loaded with an empty base url,
     * and the title bar shows name instead of the page title.
     */
    private String content;
    /**
     * Holds the last page title reported by the WebChromeClient; it is only written here.
     */
    private String title;
    private String name;
    /**
     * Created once; the null check keeps a repeated initThings from attaching and registering a
     * second presenter.
     */
    private UserInfoPresenter userInfoPresenter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_web;
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no base presenter; user info goes through the separate userInfoPresenter
        // registered with addInteract.
        return null;
    }

    @Override
    public void initListeners() {
        _TitleBar.getImgBack().setOnClickListener(this::onBackClick);
    }

    final void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        if (userInfoPresenter == null) {
            userInfoPresenter = new UserInfoPresenter();
            userInfoPresenter.attachView(this);
            addInteract(userInfoPresenter);
        }
        userInfoPresenter.startPolling();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            content = bundle.getString("content");
            name = bundle.getString("name");
        }


        // Subscribes to Integer events on the shared RxBus. handleRefreshEvent reacts to only one
        // value.
        addRxBus(RxBus.getDefault()
                .toObserverable(Integer.class)
                .subscribe(this::handleRefreshEvent));
        // This runs after the extras are read because initRefreshLayout wires the reload listener
        // only when url is non-empty.
        initRefreshLayout();
        _PayWeb.setWebViewClient(new WebViewClient() {
            @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // This local url keeps its original case and shadows the field. The field gets the
                // lower-cased copy used by every match below, while the local is what gets
                // cookie-synced and loaded at the end.
                final String url = request.getUrl().toString();
                PayWebActivity.this.url = url.toLowerCase();
                // The three exact matches go through NetEngine.serverUrl. Matching one of them
                // opens a native screen or closes this one, and the WebView loads nothing.
                if (PayWebActivity.this.url.equals(NetEngine.serverUrl("http://shop.example/user/index/login.html"))) {
                    //登录
                    UiSwitch.bundle(getContext(), LoginActivity.class, new BUN().putInt("whitch", 1).ok());
                } else if (PayWebActivity.this.url.equals(NetEngine.serverUrl("http://shop.example/user/index/index.html"))) {
                    //个人中心首页
                    finishActivity();
                    // After closing this screen, the static MainActivity.instance is told to
                    // select tab 3, so that instance must already exist.
                    MainActivity.instance.selectTab(3);
                } else if (PayWebActivity.this.url.equals(NetEngine.serverUrl("http://shop.example/"))) {
                    //首页
                    finishActivity();
                } else {
                    // The path checks run in order and the first match wins. Each match opens a
                    // native screen, yet control still falls through to the refresh toggle and
                    // loadUrl below, so the WebView also loads the clicked page.
                    if (PayWebActivity.this.url.contains("agent/detail")) {
                        //代理商详情
                        Log.d("BasicWebActivity", lastParamValue(PayWebActivity.this.url));
                        // For example, ".../agent/detail?agent_id=7" gives lastParamValue "7".
                        UiSwitch.bundle(getContext(), AgentDetailActivity.class, new BUN().putString("agent_id", lastParamValue(PayWebActivity.this.url)).ok());
                    } else if (PayWebActivity.this.url.contains("store/detail")) {
                        //门店详情
                        startActivity(new Intent(getContext(), StoreDetailActivity.class)
                                .putExtra("id", lastParamValue(PayWebActivity.this.url)));
                        Log.d("BasicWebActivity", lastParamValue(PayWebActivity.this.url));
                    } else if (PayWebActivity.this.url.contains("goods/detail")) {
                        //商品详情
                        ProductManageListActivity.good_id = lastParamValue(PayWebActivity.this.url);
                        // The id reaches the detail screen through a static field on
                        // ProductManageListActivity rather than an extra, so it must be set before
                        // the screen starts.
                        UiSwitch.single(getContext(), GoodsDetailActivity.class);
                    } else if (PayWebActivity.this.url.contains("circle/themedetail")) {
                        //圈子详情
                        String themeId = lastParamValue(PayWebActivity.this.url);
                        UiSwitch.bundle(getContext(), CircleDetailActivity.class, new BUN().putString("id", themeId).ok());
                    } else if (PayWebActivity.this.url.contains("payout") && PayWebActivity.this.url.contains("type") && PayWebActivity.this.url.contains("id")) {
                        //支付
                        String orderId = PayWebActivity.this.url.substring(PayWebActivity.this.url.lastIndexOf("id") + 3, PayWebActivity.this.url.lastIndexOf("&"));
                        String type = PayWebActivity.this.url.substring(PayWebActivity.this.url.lastIndexOf("type") + 5, PayWebActivity.this.url.length());
                        // The charge request is asynchronous. On success the returned json goes to
                        // startPayment; on failure the error is logged and a network toast is
                        // shown.
                        API.getCharge(getContext(), new Callbacks.RequestCallback() {
                            @Override
                            public void onFail(Exception e) {
                                Log.d("PayWebActivity", "" + e.getMessage());
                                toast("网络异常，请稍候再试");
                            }

                            @Override
                            public void onSuccess(String json, String info) {
                                startPayment(json);

                            }
                        }, type, orderId, "");
                    }
                    // The design index page gets pull-to-refresh turned off, and every other page
                    // loaded here turns it back on.
                    if (PayWebActivity.this.url.equals("http://shop.example/design/index.html")
                            || PayWebActivity.this.url.equals("http://shop.example/Design/index.html")) {
                        _RefreshLayout.setEnabled(false);
                    } else {
                        _RefreshLayout.setEnabled(true);
                    }
                    // Cookies are synced for the original-case url before that url is loaded
                    // through NetEngine.serverUrl.
                    WebViewUtils.syncCookie(getContext(), url);
                    view.loadUrl(NetEngine.serverUrl(url));
                }
                // Returning true tells the WebView this client handled the navigation, so pages
                // change only through the explicit loadUrl above.
                return true;
            }
        });
        _PayWeb.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsHidePrompt() {
                super.onGeolocationPermissionsHidePrompt();
                Log.d("PayWebActivity", "onGeolocationPermissionsHidePrompt");
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The location grant is given only from the dialog's allow button. The final false
                // in invoke means the grant is not retained for later requests.
                new ConfirmDialog(getContext(), origin + " 请求获取您的位置信息", "允许",
                        (v, dialog) -> callback.invoke(origin, true, false), true);
                Log.d("PayWebActivity", "onGeolocationPermissionsShowPrompt");
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Below 100 the bar shows the percentage. At 100 the bar hides and any
                // pull-to-refresh spinner stops, which is how a swipe reload ends.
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
                PayWebActivity.this.title = title;
                // The title bar changes only when a url is set, the title is non-empty and it does
                // not start with "1688". Pages loaded from content alone therefore keep the name
                // title.
                if (!TextUtils.isEmpty(PayWebActivity.this.url)) {
                    if (!TextUtils.isEmpty(title)) {
                        if (!title.startsWith("1688")) {
                            _TitleBar.setTitle(title);
                        }
                    }
                }
            }
        });
        // A 25 percent initial scale, together with overview mode and the wide viewport, lets wide
        // pages fit the screen.
        _PayWeb.setInitialScale(25);
        WebSettings webSettings = _PayWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(getFilesDir().getPath());
        // The user agent carries the app version code, AppConfig.code, device brand, model,
        // device, SDK level, release and version name, separated by commas.
        webSettings.setUserAgentString("webview app_v/" + PackageUtils.getAppVersionCode(getContext()) + " code/" + AppConfig.code + "," + Build.BRAND + "," + Build.MODEL + "," + Build.DEVICE + "," + Build.VERSION.SDK + "," + Build.VERSION.RELEASE + "," + PackageUtils.getAppVersionName(getContext()));
        webSettings.setUseWideViewPort(true);

        // If both url and content extras are present, both loads are issued, the url first and the
        // content second.
        if (!TextUtils.isEmpty(url)) {
            WebViewUtils.syncCookie(getContext(), url);
            _PayWeb.loadUrl(NetEngine.serverUrl(url));
        }
        if (!TextUtils.isEmpty(content)) {
            _TitleBar.getImg().setVisibility(View.GONE);
            if (!TextUtils.isEmpty(name)) {
                _TitleBar.setTitle(name);
            }
            if (!TextUtils.isEmpty(content)) {
                _PayWeb.loadDataWithBaseURL("", WebViewUtils.getHtmlData(content), "text/html", "utf-8", "");
            }
        }

        // Exposes this activity to page script as "appweb". Only methods marked
        // @JavascriptInterface, here closePage, can be called from JavaScript.
        _PayWeb.addJavascriptInterface(this, "appweb");
    }

    private void initRefreshLayout() {
        _RefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.refresh_progress_2),
                getResources().getColor(R.color.refresh_progress_1),
                getResources().getColor(R.color.refresh_progress_3));

        if (!TextUtils.isEmpty(url)) {
            // Without a url no refresh listener is set, and the enabled state is left unchanged.
            _RefreshLayout.setOnRefreshListener(() -> _PayWeb.reload());
            if (url.equals("http://shop.example/design/index.html")
                    || url.equals("http://shop.example/Design/index.html")) {
                _RefreshLayout.setEnabled(false);
            } else {
                _RefreshLayout.setEnabled(true);
            }
        }
    }

    @JavascriptInterface
    public void closePage() {
        finishActivity();
    }

    final void onReloadConfirmed(View view, BaseDialog dialog) {
        _PayWeb.reload();
    }

    /**
     * Only the value 3001 reloads; any other integer on the bus is ignored. The null check covers
     * events that arrive after onBackPressed has destroyed and cleared the WebView.
     */
    final void handleRefreshEvent(Integer integer) {
        switch (integer) {
            case 3001:
                if (_PayWeb != null) {
                    _PayWeb.reload();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // A "success" result loads the order list. Any other value opens a dialog whose
                // button reloads the current page through onReloadConfirmed.
                String result = data.getExtras().getString("pay_result");
                //支付完成查询所有列表
                if (result.equals("success")) {
                    _PayWeb.loadUrl(NetEngine.serverUrl("http://shop.example/User/RaiseOrder/list.html"));
                } else {
                    new ConfirmDialog(getContext(), "支付失败", "继续支付", this::onReloadConfirmed, true);
                }

                // The error and extra messages are only logged.
                String error_msg = data.getExtras().getString("error_msg"); // 错误信息
                String extra_msg = data.getExtras().getString("extra_msg");
                Log.d("PayWebActivity", result);
                Log.d("PayWebActivity", error_msg);
                Log.d("PayWebActivity", extra_msg);

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back one step in the web history. Once no earlier page remains, pull-to-refresh is
        // disabled.
        if (_PayWeb.canGoBack()) {
            _PayWeb.goBack();
            if (!_PayWeb.canGoBack()){
                _RefreshLayout.setEnabled(false);
            }
        } else {
            // With no history left, the WebView is stopped, destroyed and nulled before the
            // activity finishes with a custom exit animation.
            if (_PayWeb != null) {
                _PayWeb.stopLoading();
                _PayWeb.destroy();
                _PayWeb = null;
            }
            finish();

            overridePendingTransition(0, R.anim.dialog_main_hide_amination);
        }
    }

    /**
     * This and the UserInfoView callbacks below are empty; this screen shows no user info.
     */
    @Override
    public void onLoginFinished() {

    }

    /**
     * Expects status 1 with the charge object in "datas", which is handed to Pingpp; the payment
     * result then returns via onActivityResult. Any other status toasts the "info" text, and
     * unparseable json toasts a parameter error.
     */
    public void startPayment(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optInt("status") == 1) {
                json = jsonObject.optString("datas");
                Pingpp.createPayment(this, json);
            } else {
                toast(jsonObject.optString("info"));
            }
        } catch (JSONException e) {
            toast("参数错误，请稍候再试");
            e.printStackTrace();
        }
    }

    /**
     * Returns the text after the last "=". For example, "a?x=1&id=9" gives "9". With no "=",
     * lastIndexOf returns -1, so the whole string is returned.
     */
    public static String lastParamValue(String url) {
        return url.substring(url.lastIndexOf("=") + 1, url.length());
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showUserInfo(UserInfo data) {

    }
}
