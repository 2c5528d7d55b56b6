/*
 * Drives the app's sponsorship screens under Robolectric and checks what the replacement server
 * recorded by calling its API directly. The screens run from the home page or the personal centre,
 * through the project list, a project's detail, the order form, the area picker and the pay
 * screen, to the billing activity. The helpers chain: raiseList opens the list, detail taps a
 * project, orderScreen logs in and applies, submit reaches the pay screen, and payWith hands the
 * billing activity's answer back. Tests that inspect orders register a new shop with newShop and
 * read that shop's orders with its session.
 */
package com.meltedex.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.meltedex.seller.ui.activity.LoginActivity;
import com.meltedex.seller.ui.activity.MainActivity;
import com.meltedex.seller.ui.activity.MineActivity;
import com.meltedex.seller.ui.activity.PayWebActivity;
import com.meltedex.seller.ui.activity.RaiseDetailActivity;
import com.meltedex.seller.ui.activity.RaiseMineActivity;
import com.meltedex.seller.ui.activity.RaiseOrderActivity;
import com.meltedex.seller.ui.activity.RaisePayActivity;
import com.meltedex.seller.ui.activity.RaiseScheduleActivity;
import com.meltedex.seller.ui.activity.RaiselistActivity;
import com.meltedex.seller.ui.activity.SplashActivity;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.pingplusplus.android.PaymentActivity;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sponsorship (raise) jobs, from the home page's raise entry and the personal centre. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTest.Places.class)
public class RaiseTest extends AppTestBase {

    @Before
    public void noPlacesYet() {
        // The known places live in a static collection, so they are emptied before every test;
        // otherwise a position one test set with deviceAt would carry into the next.
        LocationTest.Places.known.clear();
    }

    /**
     * Returns true only if every given text is found somewhere in the window's view tree; one
     * missing text is enough for false, and with no texts it is true.
     */
    static boolean shows(Activity screen, String... texts) {
        for (String text : texts) {
            if (findTextContaining(screen.getWindow().getDecorView(), text) == null) {
                return false;
            }
        }
        return true;
    }

    /** Taps the nearest clickable view holding the text. */
    static void tap(View root, String text) {
        // Walks up from the view holding the text to the first ancestor with a click listener, so
        // the text must sit inside a clickable view.
        View v = findTextContaining(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Gives the click's follow-up work time to run before the caller looks at the screen.
        advance(100);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Whether a screen was started, passing over requests that name no screen (permission asks). */
    static boolean screenStarted(Activity from) {
        Intent i;
        // Starts with no component, such as permission requests, are consumed and dropped; the
        // first start that names a screen is only peeked, so next() still finds it.
        while ((i = shadowOf(from).peekNextStartedActivity()) != null && i.getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
        }
        return i != null;
    }

    /** The screen the given one opened last, as next() gives it, passing over permission asks. */
    static Activity nextScreen(Activity from) {
        // The component-less starts are cleared first, so next(from) meets the screen rather than
        // a permission ask.
        screenStarted(from);
        return next(from);
    }

    /** The home page, as the app starts after its first run. */
    static MainActivity home() {
        return returningStart();
    }

    /** A call to the replacement server's API; session[0] carries its session cookie. */
    static String call(String path, String form, String[] session) throws IOException {
        // The session is a one-element array so this method can store a new cookie in place and
        // later calls send it.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        if (session[0] != null) {
            c.setRequestProperty("Cookie", session[0]);
        }
        // A non-null form makes this a POST with the form as its UTF-8 body; with null it stays a
        // GET.
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Reading a header sends the request, so this must come after the body is written.
        String cookie = c.getHeaderField("Set-Cookie");
        if (cookie != null) {
            // Only the name=value part before the first ';' is kept; for example "sid=abc; path=/"
            // becomes "sid=abc".
            session[0] = cookie.split(";")[0];
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes Scanner return the whole body as one token.
            return s.useDelimiter("\\A").next();
        }
    }

    /** A new shop member, registered on the server; returns its session. */
    static String[] newShop(String name) throws IOException {
        // The array starts empty and is filled by the Set-Cookie of the register call, then
        // returned for later calls.
        String[] session = new String[1];
        call("User/Index/register", "member_name=" + name + "&member_passwd=123456&member_type=2", session);
        return session;
    }

    static Activity raiseList() {
        MainActivity main = home();
        main.findViewById(R.id.lay_crowd_funding).performClick();
        Activity list = nextScreen(main);
        // The screen itself goes into the failure message, so a wrong screen shows which one
        // opened.
        assertTrue(String.valueOf(list), list instanceof RaiselistActivity);
        // Both projects must show before the list is handed on, so callers can tap either.
        assertTrue(waitFor(() -> shows(list, "橡木沙发团购", "衣柜定制季")));
        return list;
    }

    static Activity detail(Activity list, String name) {
        tap(list.getWindow().getDecorView(), name);
        Activity detail = nextScreen(list);
        assertTrue(String.valueOf(detail), detail instanceof RaiseDetailActivity);
        return detail;
    }

    /** Whether the project's button reads the text once the project has come. */
    static boolean button(Activity detail, String text) {
        // The start-date text is required as well, so the check passes only once the project's
        // data has filled the screen, not on whatever the button reads before that.
        return text.equals(text(detail, R.id.btn_apply)) && shows(detail, "开始时间：20");
    }

    @Test
    public void projectsAndAProjectsDetailFromTheHomePage() {
        Activity detail = detail(raiseList(), "橡木沙发团购");
        // the project, its price stages (each with the next one's count) and its supporters
        assertTrue(waitFor(() -> shows(detail, "华美实木家具厂", "10-30件", "2900元", "30-50件", "大于50件", "2500元")));
        // The RecyclerView only lays out rows in view, so each poll scrolls another 500 pixels
        // until the supporter's row appears.
        android.support.v7.widget.RecyclerView list = detail.findViewById(R.id.iRecyclerView);
        assertTrue(waitFor(() -> {
            list.scrollBy(0, 500);
            return shows(detail, "家和家具城");
        }));
        assertTrue(button(detail, "报名参加"));
        // a visitor who applies is sent to the login
        detail.findViewById(R.id.btn_apply).performClick();
        assertTrue(nextScreen(detail) instanceof LoginActivity);
    }

    /** A logged-in shop applies for the open project. */
    static Activity orderScreen(String shop) {
        logIn(shop);
        Activity detail = detail(raiseList(), "橡木沙发团购");
        // The button is read only after the project has come, so the apply click acts on a loaded
        // project.
        assertTrue(waitFor(() -> button(detail, "报名参加")));
        detail.findViewById(R.id.btn_apply).performClick();
        Activity order = nextScreen(detail);
        assertTrue(String.valueOf(order), order instanceof RaiseOrderActivity);
        return order;
    }

    static void setPhone(Activity order, String phone) {
        ((TextView) order.findViewById(R.id.edt_phone)).setText(phone);
    }

    static Activity submit(Activity order) {
        order.findViewById(R.id.btn_submmit).performClick();
        // Waits until the submit has started a screen, since the order goes to the server first.
        assertTrue(waitFor(() -> screenStarted(order)));
        Activity pay = nextScreen(order);
        assertTrue(String.valueOf(pay), pay instanceof RaisePayActivity);
        return pay;
    }

    @Test
    public void aShopOrdersForTheAreaItPicks() throws IOException {
        String[] session = newShop("shopa");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The order screen fills its province and city from this device position.
        LocationTest.deviceAt(38.874, 115.465, "河北省", "保定市", "河北省保定市竞秀区朝阳大街5号");
        Activity order = orderScreen("shopa");
        // the device's area comes first; the user picks another one
        assertTrue(waitFor(() -> shows(order, "河北省", "保定市")));
        setPhone(order, "13900000077");
        order.findViewById(R.id.addr_view).performClick();
        Activity picker = nextScreen(order);
        assertTrue(waitFor(() -> shows(picker, "河北省")));
        // a first choice, dropped by 重新选择, leaves nothing in the path
        tap(picker.getWindow().getDecorView(), "北京市");
        tap(picker.getWindow().getDecorView(), "重新选择");
        // a province further down the list than its number of cities
        tap(picker.getWindow().getDecorView(), "山东省");
        tap(picker.getWindow().getDecorView(), "济南市");
        tap(picker.getWindow().getDecorView(), "历下区");
        // Picking a district finishes the picker.
        assertTrue(picker.isFinishing());
        // Robolectric doesn't deliver activity results on its own, so the picker's result code and
        // intent are handed to the order screen's onActivityResult here.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The three picked names are joined with no separator.
        assertEquals("山东省济南市历下区", text(order, R.id.tv_province));
        // One tap of plus takes the count from 1 to 2, which the server's "num" below must show.
        order.findViewById(R.id.num_view).findViewById(R.id.tv_plus).performClick();
        submit(order);
        String mine = call("User/RaiseOrder", null, session);
        // The server must hold the picked district's area, the typed phone and the count 2;
        // zco_status "1" is the same value the other unpaid cases check.
        assertTrue(mine, mine.contains("\"num\":\"2\"") && mine.contains("\"area_id\":\"15011\"")
                && mine.contains("\"mobile\":\"13900000077\"") && mine.contains("\"zco_status\":\"1\""));
    }

    /** The billing stand-in's screen the app started for its answer, if any (earlier starts are passed over). */
    static Intent billingStarted(Activity screen) {
        // Scans the for-result starts in order, discarding any that isn't the billing activity;
        // the match is only peeked, so a second call returns the same intent, and null means none
        // yet.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(screen).peekNextStartedActivityForResult()) != null; ) {
            if (r.intent.getComponent() != null && r.intent.getComponent().getClassName().equals(PaymentActivity.class.getName())) {
                return r.intent;
            }
            shadowOf(screen).getNextStartedActivityForResult();
        }
        return null;
    }

    /** Pays on the pay screen and brings the billing stand-in's answer back, as Android would. */
    static void payWith(Activity screen, Runnable chooseChannel) {
        // The Runnable triggers the charge, for example a tap on a pay-channel button or a
        // followed pay link.
        chooseChannel.run();
        assertTrue(waitFor(() -> billingStarted(screen) != null));
        Intent charge = billingStarted(screen);
        // The billing activity is started with the exact intent the screen sent and must finish
        // straight away with its answer.
        Activity billing = start(PaymentActivity.class, charge);
        assertTrue(billing.isFinishing());
        // Passing back the same intent keeps the request code the screen used, so its result
        // handler accepts the answer.
        shadowOf(screen).receiveResult(charge, shadowOf(billing).getResultCode(), shadowOf(billing).getResultIntent());
        advance(100);
    }

    @Test
    public void theEarnestIsChargedAndTheBillingStandInAnswersUnpaid() throws IOException {
        String[] session = newShop("shopb");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationTest.deviceAt(38.874, 115.465, "河北省", "保定市", "河北省保定市竞秀区朝阳大街5号");
        Activity order = orderScreen("shopb");
        // the area comes from where the device is
        assertTrue(waitFor(() -> shows(order, "河北省", "保定市")));
        setPhone(order, "13900000088");
        Activity pay = submit(order);
        payWith(pay, () -> pay.findViewById(R.id.btn_alipay).performClick());
        // The billing answer leads to a dialog offering to go on paying.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findTextContaining(dialog, "支付失败"));
        assertNotNull(findTextContaining(dialog, "继续支付"));
        String mine = call("User/RaiseOrder", null, session);
        // The order keeps the area taken from the device position (area_id 567), not a picked one,
        // and records alipay as its payment.
        assertTrue(mine, mine.contains("\"zco_status\":\"1\"") && mine.contains("\"payment_name\":\"alipay\"")
                && mine.contains("\"area_id\":\"567\""));
    }

    @Test
    public void theRaiseOrderPagesPayLinksChargeTheOrder() throws IOException {
        String[] session = newShop("shopd");
        // The order is created straight through the API; the regex keeps only the digits of the
        // JSON "value" field, so a one-line body like {"value":"42"} gives "42", while a body
        // without that field comes back whole.
        String id = call("RaiseOrder", "zid=1&areaid=567&mobile=13900000066&num=1", session).replaceAll(".*\"value\":\"(\\d+)\".*", "$1");
        logIn("shopd");
        // as the push receiver opens a web page
        PayWebActivity web = start(PayWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayWebActivity.class)
                .putExtras(new BUN().putString("url", "http://shop.example/User/RaiseOrder/list.html").ok()));
        WebView page = web.findViewById(R.id.pay_web);
        // the user follows the page's WeChat pay link
        payWith(web, () -> shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                link(server.baseUrl() + "Pay/payout?id=" + id + "&type=2")));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        assertNotNull(findTextContaining(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付失败"));
        String mine = call("User/RaiseOrder", null, session);
        assertTrue(mine, mine.contains("\"zco_status\":\"1\"") && mine.contains("\"payment_name\":\"wx\""));
    }

    static WebResourceRequest link(String url) {
        // Only getUrl carries data; the rest describe a plain GET in the main frame, made by a
        // user gesture, with no headers and no redirect.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return java.util.Collections.emptyMap();
            }
        };
    }

    /** The personal centre's raise orders. */
    static Activity myOrders() {
        // The personal centre is started directly rather than through the home page.
        MineActivity mine = start(MineActivity.class, new Intent(RuntimeEnvironment.getApplication(), MineActivity.class));
        mine.findViewById(R.id.lay_raise).performClick();
        Activity orders = nextScreen(mine);
        assertTrue(String.valueOf(orders), orders instanceof RaiseMineActivity);
        assertTrue(waitFor(() -> shows(orders, "橡木沙发团购")));
        return orders;
    }

    @Test
    public void anUnpaidOrderIsPaidOnOrCancelledFromMyOrders() throws IOException {
        String[] session = newShop("shopc");
        String id = call("RaiseOrder", "zid=1&areaid=567&mobile=13900000055&num=3", session).replaceAll(".*\"value\":\"(\\d+)\".*", "$1");
        logIn("shopc");
        Activity orders = myOrders();
        // An unpaid order shows its state and an order number starting with ZQY.
        assertTrue(shows(orders, "未付款", "订单号:ZQY"));
        // Tapping the order opens a dialog whose 继续付款 starts the pay screen with the order id the
        // API returned.
        tap(orders.getWindow().getDecorView(), "订单号:");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续付款");
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(RaisePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, pay.getStringExtra("id"));
        tap(orders.getWindow().getDecorView(), "订单号:");
        // Cancelling from the same dialog marks the order 已取消 on screen, and the server's
        // zco_status becomes "4".
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消订单");
        assertTrue(waitFor(() -> shows(orders, "已取消")));
        assertTrue(call("User/RaiseOrder", null, session).contains("\"zco_status\":\"4\""));
    }

    @Test
    public void aPaidOrdersScheduleAndProjectFromMyOrders() throws ParseException {
        // shop2 is used as an existing user who already has a paid order.
        logIn("shop2");
        Activity orders = myOrders();
        assertTrue(shows(orders, "已付款"));
        tap(orders.getWindow().getDecorView(), "订单号:");
        Activity schedule = nextScreen(orders);
        assertTrue(String.valueOf(schedule), schedule instanceof RaiseScheduleActivity);
        assertTrue(waitFor(() -> shows(schedule, "订单号：ZQY20240502100000")));
        assertTrue(shows(schedule, "橡木沙发团购", "订单时间：2024-05-02 10:00", "开始时间：2024-05-01", "结束时间：2099-12-31"));
        assertTrue(shows(schedule, "筹集金额：", "/3000"));
        // the days left to the project's end, counted as the server counts them
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Both dates are midnights in the default time zone, today's taken by formatting and
        // re-parsing the current date to drop its time, and the difference in milliseconds is
        // divided by a day's 86400000; for example, on 2099-12-29 this gives 2.
        long left = (day.parse("2099-12-31").getTime() - day.parse(day.format(new Date())).getTime()) / 86400000L;
        assertEquals(String.valueOf(left), text(schedule, R.id.tv_day_num));
        // The detail is reached through the orders screen's 查看详情, and a project already joined
        // reads 报名完成 with its button disabled.
        tap(orders.getWindow().getDecorView(), "查看详情");
        Activity detail = nextScreen(orders);
        assertTrue(String.valueOf(detail), detail instanceof RaiseDetailActivity);
        assertTrue(waitFor(() -> button(detail, "报名完成")));
        assertFalse(detail.findViewById(R.id.btn_apply).isEnabled());
    }

    /** Whether the screen tells the message (as a toast or a snackbar) after the action. */
    static boolean saysAfter(Activity screen, String message, Runnable action) {
        // Recorded toasts are reset before the action, so a toast left over from an earlier step
        // cannot match.
        advance(5000);
        ShadowToast.reset();
        action.run();
        // The message counts whether it arrives as the latest toast or as text anywhere on the
        // screen.
        return waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()) || shows(screen, message));
    }

    @Test
    public void whoMayOrderWhatTheServerRefusesAndARefusedCharge() throws IOException {
        // a factory may not apply, and an ended project takes no orders
        logIn("factory1");
        Activity list = raiseList();
        Activity detail = detail(list, "橡木沙发团购");
        assertTrue(waitFor(() -> button(detail, "报名参加")));
        // A factory account sees the apply button but gets a refusal when it taps it.
        assertTrue(saysAfter(detail, "不是家具店用户无法参加", () -> detail.findViewById(R.id.btn_apply).performClick()));
        Activity ended = detail(list, "衣柜定制季");
        assertTrue(waitFor(() -> button(ended, "已结束")));
        assertFalse(ended.findViewById(R.id.btn_apply).isEnabled());

        // the order form: the number doesn't go below 1; the server wants a phone and a number
        String[] session = newShop("shope");
        Activity order = orderScreen("shope");
        TextView num = order.findViewById(R.id.edt_num);
        // Subtract at 1 leaves the count at 1.
        order.findViewById(R.id.tv_substract).performClick();
        assertEquals("1", num.getText().toString());
        assertTrue(saysAfter(order, "请填写联系电话", () -> order.findViewById(R.id.btn_submmit).performClick()));
        setPhone(order, "13900000044");
        // With a phone given, a count of 0 is refused with its own message.
        num.setText("0");
        assertTrue(saysAfter(order, "请填写报名数量", () -> order.findViewById(R.id.btn_submmit).performClick()));
        num.setText("1");
        Activity pay = submit(order);

        // once ordered, the project offers to go on paying that order
        Activity again = detail(raiseList(), "橡木沙发团购");
        assertTrue(waitFor(() -> button(again, "继续支付")));
        again.findViewById(R.id.btn_apply).performClick();
        Intent payOn = shadowOf(again).getNextStartedActivity();
        assertEquals(pay.getIntent().getStringExtra("id"), payOn.getStringExtra("id"));

        // a charge the server refuses (the order was cancelled meanwhile) shows its reason
        call("User/RaiseOrder?del=" + payOn.getStringExtra("id"), null, session);
        assertTrue(saysAfter(pay, "该订单不能支付", () -> pay.findViewById(R.id.btn_wx).performClick()));
    }
}
