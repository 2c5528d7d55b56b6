/*
 * End-to-end Robolectric tests of the circle screens, run against the stub ShopServer that
 * AppTestBase starts once per class. Two sets of helpers work together. One set drives real
 * activities: home, circleFromHome, myThemes, rowOf, click, and the inherited next() that turns a
 * started intent into a running activity. The other set talks HTTP directly: sessionOf, request,
 * call. Each test follows the same shape: it seeds server data with a session of its own,
 * navigates the app, polls with waitFor or await while the main looper idles, and then checks both
 * the screen and the server's JSON. Process-wide statics and the list of running screens are reset
 * by AppTestBase between tests.
 */
package com.meltedex.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meltedex.seller.ui.activity.AddCircleActivity;
import com.meltedex.seller.ui.activity.CircleActivity;
import com.meltedex.seller.ui.activity.CircleDetailActivity;
import com.meltedex.seller.ui.activity.CircleUserInfoActivity;
import com.meltedex.seller.ui.activity.CirclesActivity;
import com.meltedex.seller.ui.activity.LoginActivity;
import com.meltedex.seller.ui.activity.MainActivity;
import com.meltedex.seller.ui.activity.MineActivity;
import com.meltedex.seller.ui.activity.MineCircleActivity;
import com.meltedex.seller.ui.activity.MyCircleActivity;
import com.meltedex.seller.ui.activity.SplashActivity;
import com.meltedex.seller.ui.fragment.CircleListFragment;
import com.meltedex.seller.ui.fragment.RecommendFragment;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.torverio.utils.SPUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The circle jobs: a circle, a theme and its replies, posting a theme, a member's page, my themes, all circles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CircleTest extends AppTestBase {

    // ------------------------------------------------------------------ helpers

    /** Waits for done(), and on a timeout fails with the texts the screen shows. */
    static void await(Activity a, java.util.function.BooleanSupplier done) {
        // waitFor allows up to 10 seconds of real time and idles the main looper between polls. On
        // a timeout, this method dumps the visible texts of the whole decor view into the failure
        // message, so a stuck screen shows what it was displaying.
        if (!waitFor(done)) {
            StringBuilder texts = new StringBuilder(a.getClass().getSimpleName() + " shows:");
            collect(a.getWindow().getDecorView(), texts);
            throw new AssertionError(texts.toString());
        }
    }

    /**
     * Walks the views depth first. Any view that is not VISIBLE (INVISIBLE or GONE) prunes its
     * whole subtree, so hidden labels never appear in the dump.
     */
    static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Each non-empty TextView adds its text in brackets, in tree order, e.g. " [经营交流] [动态 11
        // 条]". Empty fields are left out so they don't clutter the message.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * This is a substring match over the visible texts, so "动态 11 条" is found inside a longer
     * label. The first visible match in depth-first order settles it.
     */
    static boolean shows(Activity a, String text) {
        return findTextContaining(a.getWindow().getDecorView(), text) != null;
    }

    /** The list row (a direct child of a RecyclerView) that shows the text. */
    static View row(View root, String text) {
        // Precondition: the text must be visible somewhere under root; the assertion names the
        // missing text.
        View v = findTextContaining(root, text);
        assertNotNull(text, v);
        // Climbs from the matching TextView until its parent is a RecyclerView, which yields the
        // whole row. The text must therefore sit inside a list row.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * After the click, the main looper clock moves on 100 ms so that posted work and short delays
     * run before the caller's next check.
     */
    static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull(v);
        v.performClick();
        advance(100);
    }

    /**
     * Returning-user path: the splash with the guide already seen, 2 seconds of looper time, then
     * the MainActivity that the splash starts.
     */
    static MainActivity home() {
        return returningStart();
    }

    /** Logs in (a visitor when user is null), then opens the official circle from the home page. */
    static CirclesActivity circleFromHome(String user, String circle) {
        // A null user skips login, so the circle opens as a visitor (used by
        // visitorLogsInFromACircle).
        if (user != null) {
            logIn(user);
        }
        MainActivity main = home();
        View officials = main.findViewById(R.id.recycler_view);
        // The official circles load from the server, so the row must appear before it can be
        // located and tapped.
        assertTrue(waitFor(() -> findTextContaining(officials, circle) != null));
        row(officials, circle).performClick();
        // next() builds the activity that the row click started, using the intent recorded on
        // main.
        return (CirclesActivity) next(main);
    }

    /**
     * Logs in over plain HTTP, apart from the app's own session, so the test can seed and inspect
     * data as that member. Only the name=value part of Set-Cookie before the first ';' is kept. A
     * missing header or a header without ';' throws and fails the test.
     */
    static String sessionOf(String name) throws Exception {
        HttpURLConnection c = request("User/Index/login", null, "member_name=" + name + "&member_passwd=123456");
        String cookie = c.getHeaderField("Set-Cookie");
        // Reading the response stream is what sends the request; closing it releases the
        // connection.
        c.getInputStream().close();
        return cookie.substring(0, cookie.indexOf(';'));
    }

    /**
     * Without a form this is a GET. With a form, setDoOutput makes HttpURLConnection send a POST
     * with a url-encoded UTF-8 body. The request goes out only when the caller reads the response.
     */
    static HttpURLConnection request(String path, String cookie, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }

    /** The server's JSON answer to a call made with the member's session. */
    static JsonObject call(String cookie, String path, String form) throws Exception {
        // The delimiter \A (start of input) makes next() return the whole body as one token, which
        // is then parsed as a single JSON object.
        try (InputStream in = request(path, cookie, form).getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /**
     * Form values such as Chinese theme names must be url-encoded before they are joined into a
     * form body.
     */
    static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    static com.aspsine.irecyclerview.IRecyclerView list(Activity a) {
        return a.findViewById(R.id.iRecyclerView);
    }

    /**
     * Counts the adapter's items rather than the laid-out children, so rows scrolled off screen
     * are counted too.
     */
    static int items(Activity a) {
        return list(a).getIAdapter().getItemCount();
    }

    /** Scrolls the list until a row shows the text, and gives that row. */
    static View rowOf(Activity a, String text) {
        // Scrolls to one position at a time, with 50 ms of looper time to lay it out, until some
        // visible row contains the text. Only laid-out rows can be found by a view search. It
        // fails after the last position.
        RecyclerView list = list(a);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            advance(50);
            if (findTextContaining(list, text) != null) {
                return row(list, text);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * The id must name a TextView under root; otherwise the cast or the null lookup throws.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    // ------------------------------------------------------------------ jobs

    /** Job 1: a circle opened from the home page: header, themes paged, a comment, deleting one's own theme. */
    @Test
    public void circleFromHomePagesThemesCommentsAndDeletes() throws Exception {
        // A second member seeds ten themes into circle 2 by POST. Each call must answer with
        // status 1.
        String other = sessionOf("shop2");
        for (int i = 1; i <= 10; i++) {
            assertEquals(1, call(other, "User/Theme?cid=2", "theme_name=" + enc("门店话题" + i) + "&theme_content=").get("status").getAsInt());
        }
        CirclesActivity circles = circleFromHome("shop1", "经营交流");
        // The header counts the one existing theme plus the ten seeded ones: 1 + 10 = 11.
        await(circles, () -> text(circles, R.id.nav_title).equals("经营交流") && shows(circles, "动态 11 条"));
        assertTrue(shows(circles, "门店经营与渠道合作"));
        // The first page holds 10 themes. Calling onLoadMore directly fetches the 11th without
        // scrolling.
        assertTrue(waitFor(() -> items(circles) == 10));
        circles.onLoadMore();
        assertTrue(waitFor(() -> items(circles) == 11));

        // a comment on another member's theme
        String mine = sessionOf("shop1");
        View theme = rowOf(circles, "门店话题5");
        // The row must span the full list width, which checks how rows are laid out.
        assertEquals(list(circles).getWidth(), theme.getWidth());
        click(theme, R.id.img_comment);
        assertEquals(View.VISIBLE, circles.findViewById(R.id.lay_cmment).getVisibility());
        ((EditText) circles.findViewById(R.id.edt_comment)).setText("陈列很重要");
        click(circles.getWindow().getDecorView(), R.id.btn_submmit);
        assertTrue(waitFor(() -> text(theme, R.id.tv_comment).equals("1")));
        assertTrue(waitFor(() -> findTextContaining(theme, "陈列很重要") != null));
        // This relies on the server listing newest first. With 门店话题10 at index 0, index 5 is
        // 门店话题5, the theme just commented on.
        String id = call(mine, "User/Theme?cid=2", null).getAsJsonArray("datas").get(5).getAsJsonObject().get("theme_id").getAsString();
        JsonObject replies = call(mine, "User/Theme/replyList?id=" + id, null);
        // The newest reply comes first, so index 0 is the comment just sent.
        assertEquals("陈列很重要", replies.getAsJsonArray("datas").get(0).getAsJsonObject().get("reply_content").getAsString());

        // deleting one's own theme, the oldest one
        View own = rowOf(circles, "小门店如何做好陈列");
        // The delete confirmation is a dialog from the library layout; its ensure button carries
        // out the delete.
        click(own, R.id.del);
        ShadowDialog.getLatestDialog().findViewById(com.torverio.R.id.btn_ensure).performClick();
        // The list drops from 11 to 10. The server check afterwards expects the deleted theme to
        // be id 2, whose lookup then reports status 0.
        assertTrue(waitFor(() -> items(circles) == 10));
        assertEquals(0, call(mine, "User/Theme?id=2", null).get("status").getAsInt());
    }

    /** Job 2: a theme's detail: the theme, its replies paged, a reply posted, like and unlike. */
    @Test
    public void themeDetailPagesRepliesTakesAReplyAndLikes() throws Exception {
        // Ten replies are seeded on theme 1 by another member.
        String other = sessionOf("shop2");
        for (int i = 1; i <= 10; i++) {
            call(other, "User/Theme/reply?id=1", "reply_content=" + enc("回复" + i));
        }
        CirclesActivity circles = circleFromHome("factory2", "家具设计");
        assertTrue(waitFor(() -> items(circles) > 0));
        rowOf(circles, "新款橡木沙发上市").performClick();
        advance(100);
        CircleDetailActivity detail = (CircleDetailActivity) next(circles);
        assertTrue(waitFor(() -> shows(detail, "新款橡木沙发上市") && shows(detail, "#家具设计#")));
        // Theme 1 shows 12 replies in total after loading more. With ten seeded, that means two
        // existed already; the first page holds 10.
        assertTrue(waitFor(() -> items(detail) == 10));
        detail.onLoadMore();
        assertTrue(waitFor(() -> items(detail) == 12));

        String mine = sessionOf("factory2");
        ((EditText) detail.findViewById(R.id.edt_comment)).setText("请问有现货吗");
        click(detail.getWindow().getDecorView(), R.id.btn_submmit);
        // Posting one reply makes 12 + 1 = 13, both in the list and in the theme's comment
        // counter.
        assertTrue(waitFor(() -> items(detail) == 13));
        assertEquals(list(detail).getWidth(), rowOf(detail, "请问有现货吗").getWidth());
        assertEquals("13", text(detail, R.id.tv_comment));
        assertEquals("请问有现货吗", call(mine, "User/Theme/replyList?id=1", null).getAsJsonArray("datas").get(0).getAsJsonObject().get("reply_content").getAsString());

        // The like count is read from the screen so the test doesn't depend on the seeded number.
        int likes = Integer.parseInt(text(detail, R.id.tv_like_count));
        click(detail.getWindow().getDecorView(), R.id.img_like);
        // The count changes on the tap itself, with no wait, while the server's liked flag is
        // polled separately. Two taps bring the server count back to the starting value.
        assertEquals(String.valueOf(likes + 1), text(detail, R.id.tv_like_count));
        assertTrue(waitFor(() -> "1".equals(theme(mine, "1").get("liked").getAsString())));
        click(detail.getWindow().getDecorView(), R.id.img_like);
        assertEquals(String.valueOf(likes), text(detail, R.id.tv_like_count));
        assertTrue(waitFor(() -> "0".equals(theme(mine, "1").get("liked").getAsString())));
        assertEquals(String.valueOf(likes), theme(mine, "1").get("theme_likecount").getAsString());
    }

    /**
     * Checked exceptions become AssertionError so that this can run inside BooleanSupplier
     * lambdas, which cannot throw them.
     */
    static JsonObject theme(String cookie, String id) {
        try {
            return call(cookie, "User/Theme?id=" + id, null).getAsJsonObject("datas");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Writes a real 40×30 PNG into the app's cache dir and returns its absolute path, ready to be
     * handed back as a picked image.
     */
    static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Path to my themes: log in, home, profile icon, then the circle entry on the profile screen.
     */
    static MineCircleActivity myThemes(String user) {
        logIn(user);
        MainActivity main = home();
        main.findViewById(R.id.img_profile).performClick();
        MineActivity mine = (MineActivity) next(main);
        // Looper time lets the profile screen finish its setup before its circle entry is tapped.
        advance(100);
        click(mine.getWindow().getDecorView(), R.id.lay_circle);
        return (MineCircleActivity) next(mine);
    }

    /** Job 3: posting a theme with pictures: circle chosen, text, pictures chosen and uploaded, theme posted. */
    @Test
    public void postsAThemeWithPictures() throws Exception {
        MineCircleActivity themes = myThemes("shop2");
        themes.findViewById(R.id.img).performClick();
        advance(100);
        AddCircleActivity add = (AddCircleActivity) next(themes);
        // The circle choices load from the server; 家具设计 must be shown before one can be picked.
        await(add, () -> shows(add, "家具设计"));
        ((EditText) add.findViewById(R.id.edt_content)).setText("新到一批实木餐椅");

        // Storage permissions are granted before the picture tap, so the picking flow goes ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView pics = add.findViewById(R.id.pics_rv);
        pics.getChildAt(0).performClick();
        advance(100);
        ShadowDialog.getLatestDialog().findViewById(com.torverio.R.id.tv_choose_pic).performClick();
        advance(100);
        // Captures the picker intent the add screen started for a result. receiveResult then feeds
        // the two paths back under "select_result", as a picker would.
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture("a.png"));
        chosen.add(picture("b.png"));
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        advance(100);
        // After two pictures are chosen, the adapter count is 3.
        assertEquals(3, pics.getAdapter().getItemCount());

        // without a circle the post is refused; the retry carries the two pictures once
        add.findViewById(R.id.tv_right).performClick();
        await(add, () -> shows(add, "请选择圈子"));
        findTextContaining(add.findViewById(R.id.tag_flow_layout), "家具设计").performClick();
        // a second tap keeps the one circle chosen
        findTextContaining(add.findViewById(R.id.tag_flow_layout), "家具设计").performClick();
        add.findViewById(R.id.tv_right).performClick();
        assertTrue(waitFor(add::isFinishing));
        // Robolectric doesn't pass results between separately built activities, so the add
        // screen's result code is handed to the themes screen's pending request here.
        shadowOf(themes).receiveResult(shadowOf(themes).getNextStartedActivityForResult().intent, shadowOf(add).getResultCode(), null);
        await(themes, () -> shows(themes, "新到一批实木餐椅"));
        // The newest theme in circle 1 must carry the text, and its content array must hold
        // exactly the two uploaded pictures.
        JsonObject posted = call(sessionOf("shop2"), "User/Theme?cid=1", null).getAsJsonArray("datas").get(0).getAsJsonObject();
        assertEquals("新到一批实木餐椅", posted.get("theme_name").getAsString());
        assertEquals(2, posted.getAsJsonArray("theme_content").size());
    }

    /** Job 4: a member's page with their themes, opened from a theme's avatar. */
    @Test
    public void membersPageShowsTheirThemes() {
        CirclesActivity circles = circleFromHome("shop1", "家具设计");
        assertTrue(waitFor(() -> items(circles) > 0));
        click(rowOf(circles, "新款橡木沙发上市"), R.id.img_avatar);
        CircleUserInfoActivity member = (CircleUserInfoActivity) next(circles);
        // The member's page must name factory1 and list their theme.
        assertTrue(waitFor(() -> shows(member, "factory1") && shows(member, "新款橡木沙发上市")));
        // A theme that appears in factory2's own list (see the next test) must not show on
        // factory1's page.
        assertTrue(findTextContaining(list(member), "板式衣柜的封边工艺") == null);
        assertEquals(list(member).getWidth(), row(list(member), "新款橡木沙发上市").getWidth());
    }

    /** Job 5: my themes: listed, one circle's themes opened from the header, one deleted. */
    @Test
    public void myThemesListedOpenedByCircleAndDeleted() throws Exception {
        String mine = sessionOf("factory2");
        // Seeds a theme for factory2 in circle 1 that the test deletes later.
        call(mine, "User/Theme?cid=1", "theme_name=" + enc("待删除的主题") + "&theme_content=");
        MineCircleActivity themes = myThemes("factory2");
        await(themes, () -> shows(themes, "待删除的主题") && shows(themes, "板式衣柜的封边工艺") && shows(themes, "经营交流"));
        // A theme by factory1 must not appear among factory2's own themes.
        assertNull(findTextContaining(list(themes), "新款橡木沙发上市"));

        // Tapping the row that shows the circle's name opens that circle's screen.
        row(list(themes), "经营交流").performClick();
        advance(100);
        Activity circle = next(themes);
        assertTrue(circle instanceof CirclesActivity);
        await(circle, () -> text(circle, R.id.nav_title).equals("经营交流") && items(circle) > 0);
        // A theme from factory2's list is absent from this circle, so the circle screen lists only
        // its own themes.
        assertNull(findTextContaining(list(circle), "板式衣柜的封边工艺"));

        // deleted from its detail page, opened by the comment icon, which sends the list its delete notice
        int before = items(themes);
        View theme = rowOf(themes, "待删除的主题");
        assertEquals(list(themes).getWidth(), theme.getWidth());
        click(theme, R.id.img_comment);
        CircleDetailActivity detail = (CircleDetailActivity) next(themes);
        await(detail, () -> shows(detail, "待删除的主题"));
        click(detail.getWindow().getDecorView(), R.id.del);
        ShadowDialog.getLatestDialog().findViewById(com.torverio.R.id.btn_ensure).performClick();
        assertTrue(waitFor(detail::isFinishing));
        // The list shrinks as soon as the detail screen finishes, without a refresh.
        assertEquals(before - 1, items(themes));
        assertNull(findTextContaining(list(themes), "待删除的主题"));
        // On the server, factory2's own list then holds one theme.
        assertEquals(1, call(mine, "User/Theme", null).getAsJsonArray("datas").size());
    }

    /** Job 6: all circles and joining one (nothing in the app starts CircleActivity: started as Android would). */
    @Test
    public void allCirclesAndJoiningOne() throws Exception {
        logIn("shop2");
        // start() clears the running list and launches with an explicit intent, as the system
        // would.
        CircleActivity circle = start(CircleActivity.class, new Intent(RuntimeEnvironment.getApplication(), CircleActivity.class));
        android.support.v4.view.ViewPager pager = circle.findViewById(R.id.viewpager);
        // The recommended tab's view is reached through the fragment's static instance.
        View recommended = RecommendFragment.getInstance().getView();
        await(circle, () -> findTextContaining(recommended, "家具设计") != null && findTextContaining(recommended, "经营交流") != null);
        pager.setCurrentItem(1);
        advance(100);
        // The pager's child at index 1 is taken as the page for index 1.
        View all = pager.getChildAt(1);
        assertTrue(waitFor(() -> findTextContaining(all, "经营交流") != null));
        click(row(all, "家具设计"), R.id.img_apply);
        // String.valueOf turns a missing toast (null) into "null", so the comparison never throws
        // while polling.
        assertTrue(waitFor(() -> "加入成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // The server must now mark circle 1 as joined (apply 1) for shop2.
        assertEquals("1", call(sessionOf("shop2"), "User/Circle/detail?id=1", null).getAsJsonObject("datas").get("apply").getAsString());
        pager.setCurrentItem(2);
        advance(100);
        View followed = pager.getChildAt(2);
        // The followed tab is refreshed directly so that it reloads after the join.
        CircleListFragment.getInstance().onRefresh();
        assertTrue(waitFor(() -> findTextContaining(followed, "家具设计") != null));
        assertNull(findTextContaining(followed, "经营交流"));
        // the own circles' screen gets a list of its own, beside the followed tab
        MyCircleActivity own = start(MyCircleActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCircleActivity.class));
        CircleListFragment ownList = (CircleListFragment) own.getSupportFragmentManager().findFragmentById(R.id.activity_my_circle);
        // The fragment must be attached and built with "whitch" set to 2.
        assertTrue(ownList.isAdded() && ownList.getArguments().getInt("whitch") == 2);

        // joined from the recommended tab, the circle's button shows it
        View apply = row(recommended, "经营交流").findViewById(R.id.img_apply);
        apply.performClick();
        // After a successful join, the button turns disabled.
        assertTrue(waitFor(() -> !apply.isEnabled()));
        // The server must mark circle 2 as joined too.
        assertEquals("1", call(sessionOf("shop2"), "User/Circle/detail?id=2", null).getAsJsonObject("datas").get("apply").getAsString());
    }

    // ------------------------------------------------------------------ rules

    /** A visitor who opens a circle is sent to log in; logged in, the circle lists all its themes. */
    @Test
    public void visitorLogsInFromACircle() {
        CirclesActivity circles = circleFromHome(null, "家具设计");
        // The screen must show the not-logged-in message and must also have started another
        // activity, which next() turns into the login screen.
        await(circles, () -> shows(circles, "您还没有登录") && shadowOf(circles).peekNextStartedActivity() != null);
        Activity login = next(circles);
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.login_user)).setText("shop1");
        ((EditText) login.findViewById(R.id.login_pwd)).setText("123456");
        login.findViewById(R.id.login_login).performClick();
        assertTrue(waitFor(login::isFinishing));
        // After login, the circle is refreshed so it reloads with the new session.
        circles.onRefresh();
        // The header count must equal the number of themes loaded into the list.
        await(circles, () -> text(circles, R.id.nav_title).equals("家具设计") && items(circles) == list(circles).getIAdapter().getItemCount()
                && shows(circles, "动态 " + items(circles) + " 条"));
    }

    /** Only one's own themes can be deleted; a like toggles from the state shown; an empty reply is refused. */
    @Test
    public void deleteOwnOnlyLikeTogglesAndEmptyReplyRefused() throws Exception {
        String mine = sessionOf("shop1");
        CirclesActivity circles = circleFromHome("shop1", "家具设计");
        assertTrue(waitFor(() -> items(circles) > 0));
        View theme = rowOf(circles, "新款橡木沙发上市");
        // The delete button stays hidden on another member's theme.
        assertEquals(View.GONE, theme.findViewById(R.id.del).getVisibility());

        // the circle's comment bar sends an empty text, which the server refuses: the count stays
        String comments = text(theme, R.id.tv_comment);
        click(theme, R.id.img_comment);
        click(circles.getWindow().getDecorView(), R.id.btn_submmit);
        // The empty comment goes to the server. Half a second of real time lets the refused
        // request finish before the count is compared.
        settle(500);
        assertEquals(comments, text(theme, R.id.tv_comment));

        theme.performClick();
        advance(100);
        CircleDetailActivity detail = (CircleDetailActivity) next(circles);
        assertTrue(waitFor(() -> shows(detail, "#家具设计#")));
        assertEquals(View.GONE, detail.findViewById(R.id.del).getVisibility());
        int replies = theme(mine, "1").get("theme_commentcount").getAsInt();
        click(detail.getWindow().getDecorView(), R.id.btn_submmit);
        // The detail screen refuses an empty reply itself, with a toast.
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        settle(300);
        // After a short settle, the server's reply count for theme 1 is unchanged.
        assertEquals(replies, theme(mine, "1").get("theme_commentcount").getAsInt());

        // shop1 already likes theme 1: the first tap takes the like back, the second gives it again
        assertEquals("1", theme(mine, "1").get("liked").getAsString());
        int likes = Integer.parseInt(text(detail, R.id.tv_like_count));
        click(detail.getWindow().getDecorView(), R.id.img_like);
        // Unliking lowers the shown count by one right away, before the server confirms.
        assertEquals(String.valueOf(likes - 1), text(detail, R.id.tv_like_count));
        assertTrue(waitFor(() -> "0".equals(theme(mine, "1").get("liked").getAsString())));
        click(detail.getWindow().getDecorView(), R.id.img_like);
        assertTrue(waitFor(() -> "1".equals(theme(mine, "1").get("liked").getAsString())));
        assertEquals(String.valueOf(likes), text(detail, R.id.tv_like_count));
    }
}
