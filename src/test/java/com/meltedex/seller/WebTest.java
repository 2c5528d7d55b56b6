package com.meltedex.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.meltedex.seller.older.personcenter.product.ProductManageListActivity;
import com.meltedex.seller.older.store.detail.StoreDetailActivity;
import com.meltedex.seller.ui.activity.AgentDetailActivity;
import com.meltedex.seller.ui.activity.BasicWebActivity;
import com.meltedex.seller.ui.activity.CircleDetailActivity;
import com.meltedex.seller.ui.activity.GoodsDetailActivity;
import com.meltedex.seller.ui.activity.LoginActivity;
import com.meltedex.seller.ui.activity.MainActivity;
import com.meltedex.seller.ui.activity.PayWebActivity;
import com.meltedex.seller.ui.fragment.GoodsFragment;
import com.meltedex.seller.ui.mvp.model.common.CrashLog;
import com.torverio.utils.BUN;
import com.utils.WebviewActivity;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Web pages (loaded from the server, their links, the JS bridge), sharing, the crash report. */
@RunWith(RobolectricTestRunner.class)
public class WebTest extends MiscTests {

    private static WebView web(Activity a) {
        return a.findViewById(R.id.pay_web);
    }

    /** The user follows a link on the page shown: what the WebView asks the app's client. */
    private static void follow(BasicWebActivity a, String url) {
        assertTrue(shadowOf(web(a)).getWebViewClient().shouldOverrideUrlLoading(web(a), url));
    }

    private static void follow(PayWebActivity a, String url) {
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        assertTrue(shadowOf(web(a)).getWebViewClient().shouldOverrideUrlLoading(web(a), request));
    }

    /** Whether a visible message ("加载失败..." and the like) lies over the page. */
    private static boolean coversThePage(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains("加载")) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (coversThePage(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The home page's design ad opens the server's page; a factory on it opens the factory's screen; the page closes itself. */
    @Test
    public void homeAdOpensAWebPageWhoseLinksOpenScreens() throws Exception {
        MainActivity main = startMain();
        View ad = main.findViewById(R.id.circle_view).findViewById(R.id.lay_1);
        assertTrue(waitFor(ad::hasOnClickListeners));
        ad.performClick();
        BasicWebActivity page = nextOf(main, BasicWebActivity.class);
        String loaded = shadowOf(web(page)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "Design/index.html", loaded);
        settle(500);
        assertFalse(coversThePage(page.getWindow().getDecorView()));

        String html = new OkHttpClient().newCall(new Request.Builder().url(loaded).build()).execute().body().string();
        Matcher link = Pattern.compile("href=\"(/Store/detail\\.html\\?id=(\\d+))\"").matcher(html);
        assertTrue(link.find());
        follow(page, server.baseUrl() + link.group(1).substring(1));
        Intent store = started();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(link.group(2), store.getStringExtra("id"));

        Object bridge = shadowOf(web(page)).getJavascriptInterface("appweb");
        ((BasicWebActivity) bridge).closePage();
        assertTrue(page.isFinishing());
    }

    @Test
    public void webPageIsShared() {
        BasicWebActivity page = start(BasicWebActivity.class,
                new Intent().putExtras(new BUN().putString("url", "http://web.example/Design/index.html").ok()));
        shadowOf(web(page)).getWebChromeClient().onReceivedTitle(web(page), "设计服务");
        page.findViewById(R.id.img).performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("设计服务", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://web.example/Design/index.html"));
    }

    /** A text given to the page (a company's introduction) is rendered as HTML. */
    @Test
    public void givenTextIsShownAsHtml() {
        BasicWebActivity basic = start(BasicWebActivity.class,
                new Intent().putExtras(new BUN().putString("content", "<p>实木家具</p>").putString("name", "详细信息").ok()));
        assertEquals("text/html", shadowOf(web(basic)).getLastLoadDataWithBaseURL().mimeType);
        PayWebActivity pay = start(PayWebActivity.class,
                new Intent().putExtras(new BUN().putString("content", "<p>实木家具</p>").putString("name", "详细信息").ok()));
        assertEquals("text/html", shadowOf(web(pay)).getLastLoadDataWithBaseURL().mimeType);
    }

    @Test
    public void crashIsReportedOnTheNextStart() throws Exception {
        startMain();
        int reported = server.sizes().get("errors");
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        });
        worker.start();
        worker.join();
        assertEquals(1, crashes.size());
        crashes.clear();
        assertEquals(1, MApp.liteOrm.query(new QueryBuilder<>(CrashLog.class)).size());

        startMain();
        advance(2500);
        assertTrue(waitFor(() -> server.sizes().get("errors") == reported + 1));
        assertTrue(waitFor(() -> MApp.liteOrm.query(new QueryBuilder<>(CrashLog.class)).isEmpty()));
    }

    @Test
    public void siteLinksTurnIntoScreens() {
        MainActivity main = startMain();
        String site = server.baseUrl();
        BasicWebActivity basic = start(BasicWebActivity.class,
                new Intent().putExtras(new BUN().putString("url", "http://mall.example/").ok()));
        assertEquals(site, shadowOf(web(basic)).getLastLoadedUrl());
        follow(basic, site + "User/Index/login.html");
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("whitch", -1));
        follow(basic, site + "Agent/detail.html?id=2");
        assertEquals("2", started().getStringExtra("agent_id"));
        follow(basic, site + "Goods/detail.html?id=4");
        assertEquals(GoodsDetailActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("4", ProductManageListActivity.good_id);
        follow(basic, "http://web.example/News/1.html");
        assertEquals(site + "News/1.html", shadowOf(web(basic)).getLastLoadedUrl());
        assertFalse(basic.isFinishing());
        follow(basic, site + "User/Index/index.html");
        assertTrue(basic.isFinishing());
        advance(100);
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container && !f.isHidden()) {
                shown = f;
            }
        }
        assertTrue(shown instanceof GoodsFragment);

        PayWebActivity pay = start(PayWebActivity.class,
                new Intent().putExtras(new BUN().putString("url", "http://shop.example/User/Index/index.html").ok()));
        assertEquals(site + "User/Index/index.html", shadowOf(web(pay)).getLastLoadedUrl());
        follow(pay, site + "Circle/themedetail.html?id=3");
        Intent theme = started();
        assertEquals(CircleDetailActivity.class.getName(), theme.getComponent().getClassName());
        assertEquals("3", theme.getStringExtra("id"));
        follow(pay, site + "Store/detail.html?id=2");
        assertEquals("2", started().getStringExtra("id"));
        follow(pay, site);
        assertTrue(pay.isFinishing());

        WebviewActivity level = start(WebviewActivity.class,
                new Intent().putExtra("from", "http://mall.example/User/Index/jibie.html"));
        WebView levelPage = (WebView) ((ViewGroup) level.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(site + "User/Index/jibie.html", shadowOf(levelPage).getLastLoadedUrl());
    }
}
