/*
 * Exercises the factory and shop screens end to end against a test server. Each test starts the
 * app or a detail screen, taps views found by their visible text or id, and lets time pass. It
 * then checks both what is on screen and what the server stored, read back over plain HTTP with
 * the member's login cookie. The helpers share one pattern: texts gathers visible text
 * depth-first, tap climbs to the nearest clickable ancestor, and backTo plays Android's result
 * delivery between screens. The filter screens' static requests are cleared after each test so one
 * test's filter cannot reach the next.
 */
package com.meltedex.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meltedex.seller.older.store.detail.StoreDetailActivity;
import com.meltedex.seller.ui.activity.AgentDetailActivity;
import com.meltedex.seller.ui.activity.AgentSelectActivity;
import com.meltedex.seller.ui.activity.AlbumActivity;
import com.meltedex.seller.ui.activity.BaseMapActivity;
import com.meltedex.seller.ui.activity.BasicWebActivity;
import com.meltedex.seller.ui.activity.CollectsActivity;
import com.meltedex.seller.ui.activity.ContentActivity;
import com.meltedex.seller.ui.activity.FactoryInfoActivity;
import com.meltedex.seller.ui.activity.ImagesActivity;
import com.meltedex.seller.ui.activity.LoginActivity;
import com.meltedex.seller.ui.activity.MainActivity;
import com.meltedex.seller.ui.activity.NormalActivity;
import com.meltedex.seller.ui.activity.SplashActivity;
import com.meltedex.seller.ui.activity.StoreInfoActivity;
import com.meltedex.seller.ui.activity.StoreSelectActivity;
import com.meltedex.seller.ui.activity.YearSelectActivity;
import com.meltedex.seller.ui.activity.locationactivity.LocationActivity;
import com.meltedex.seller.ui.mvp.model.req.ReqStoreList;
import com.torverio.ui.activity.ImagePagerActivity;
import com.torverio.utils.SPUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Factory and shop jobs: lists and filters, detail pages, company profiles, rich text, albums, favourites, visitors. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest extends AppTestBase {

    /** The filter screens keep their request in statics (shared by every opening); each test starts without one. */
    @After
    public void clearFilters() throws Exception {
        StoreSelectActivity.searchParams = null;
        // searchRequest is private, so it is reached by reflection; null as the target works
        // because the field is static.
        Field agentRequest = AgentSelectActivity.class.getDeclaredField("searchRequest");
        agentRequest.setAccessible(true);
        agentRequest.set(null, null);
    }

    // ---------------------------------------------------------------- helpers

    /** The app as a returning user starts it, with a city located a moment ago (as MainActivity stores it). */
    private static MainActivity startApp() {
        Context app = RuntimeEnvironment.getApplication();
        // Writing cityupdate as the current time is what makes the stored city count as located a
        // moment ago.
        SPUtil.open(app, "location").putString("lat", "38.04");
        SPUtil.open(app, "location").putString("lng", "114.51");
        SPUtil.open(app, "location").putLong("cityupdate", System.currentTimeMillis());
        // Storage and camera access are granted up front, so screens that need them, such as the
        // picture sheet, can be opened without a runtime grant step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return returningStart();
    }

    /** Shows a tab of the main screen by its button and answers its view. */
    private static View tab(MainActivity main, int button) {
        main.findViewById(button).performClick();
        // The 100 ms advance lets the fragment change started by the button run before the
        // fragments are inspected.
        advance(100);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container && f.isAdded() && !f.isHidden()) {
                return f.getView();
            }
        }
        // Fails the test directly instead of returning null, so callers can use the answered view
        // without a check.
        throw new AssertionError("no tab shown");
    }

    /** The personal centre, opened by the home page's avatar. */
    private static Activity mine(MainActivity main) {
        main.findViewById(R.id.img_profile).performClick();
        return next(main);
    }

    /**
     * Texts of all visible TextViews under root, including buttons and edit fields, in depth-first
     * order, so tests can compare positions as well as presence.
     */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is INVISIBLE or GONE ends the walk for its whole subtree, so text in any
        // child of a hidden parent is skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so an empty EditText never matches anything.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static boolean has(View root, String text) {
        // Exact match on a whole text, not a substring: has(root, "950") is false when the view
        // reads "950 万".
        return texts(root).contains(text);
    }

    private static boolean shows(Activity a, String text) {
        return has(a.getWindow().getDecorView(), text);
    }

    private static int count(Activity a, String text) {
        // Counts exact matches, for example 1 when a product name is listed once; used to spot a
        // list that was loaded twice.
        return Collections.frequency(texts(a.getWindow().getDecorView()), text);
    }

    private static View find(View view, String text) {
        return findText(view, text);
    }

    /** Taps the text as a user does: the nearest view around it that reacts to a tap. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no " + text + " on screen", v);
        // Climbs until a view with a click listener is found; the text is assumed to sit inside
        // something clickable, such as a list row whose TextView has no listener of its own.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // 300 ms are advanced after every tap so the screen it opens or the request it starts gets
        // a chance to run.
        advance(300);
    }

    private static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        advance(300);
    }

    /** Android hands the finished screen's result to the screen that started it. */
    private static void backTo(Activity parent, Activity finished) {
        // The finished screen's own intent is passed as the request, and its result code and data
        // are read from its shadow. Callers wait for isFinishing first where the result is only
        // set after a server save.
        shadowOf(parent).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Whether tapping the view opens another screen. */
    private static boolean starts(Activity a, int id) {
        // Each getNextStartedActivity call removes one queued intent, so this empty loop drains
        // the queue; the check after the click then sees only what this click started.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // earlier screens and requests are not what this tap opens
        }
        click(a, id);
        return shadowOf(a).getNextStartedActivity() != null;
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Picks a new picture through the picture sheet's album entry and the app's picture selector. */
    private static void pickPicture(Activity screen) throws IOException {
        // The sheet's album entry starts the selector; its intent is taken off the queue and
        // answered below instead of a real selector running.
        dialog().findViewById(R.id.tv_choose_pic).performClick();
        advance(100);
        Intent selector = shadowOf(screen).getNextStartedActivity();
        // nanoTime keeps each file name distinct, so a second pick within one test does not
        // overwrite the first picture.
        File pic = new File(screen.getCacheDir(), "pic" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            // An 8x8 ARGB PNG is enough to give the app a real, decodable image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The selector's answer is RESULT_OK with a select_result list holding the one absolute
        // path.
        shadowOf(screen).receiveResult(selector, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(pic.getAbsolutePath()))));
    }

    /**
     * One client serves every server call; serverGet logs in afresh each time, so no cookie is
     * kept between calls.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** What the server answers to a member's request (logged in over HTTP as any client is). */
    private static JsonObject serverGet(String member, String path) throws IOException {
        String cookie;
        try (Response r = HTTP.newCall(new Request.Builder().url(server.baseUrl() + "User/Index/login")
                .post(new FormBody.Builder().add("member_name", member).add("member_passwd", "123456").build()).build()).execute()) {
            // Only the name=value part of the Set-Cookie header is kept: "sid=abc; Path=/" becomes
            // "sid=abc".
            cookie = r.header("Set-Cookie").split(";")[0];
        }
        try (Response r = HTTP.newCall(new Request.Builder().url(server.baseUrl() + path).header("Cookie", cookie).build()).execute()) {
            // The body must be a JSON object; any other answer makes parsing throw and the test
            // fail.
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /**
     * True when an entry of the answer's datas array holds field equal to value as a string, for
     * example target_id "1"; entries without the field are skipped.
     */
    private static boolean listHas(JsonObject answer, String field, String value) {
        for (JsonElement e : answer.getAsJsonArray("datas")) {
            if (e.getAsJsonObject().has(field) && value.equals(e.getAsJsonObject().get(field).getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static String profile(String member, String field) throws IOException {
        // The member name chooses the profile endpoint: "shop2" starts with "shop" and reads
        // User/Agent/edit, while "factory1" reads User/Store/edit.
        String path = member.startsWith("shop") ? "User/Agent/edit" : "User/Store/edit";
        JsonElement v = serverGet(member, path).getAsJsonObject("datas").get(field);
        // Primitives come back as their string value, so the number 950 reads "950"; arrays and
        // objects come back as JSON text, which is why agent_image can be parsed as an array
        // later.
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    // ---------------------------------------------------------------- job 1

    @Test
    public void factoriesTabListsFiltersAndKeepsTheLastList() throws Exception {
        MainActivity main = startApp();
        View tab = tab(main, R.id.menu_two);
        // waitFor polls until the condition holds; both fixture factories must be listed before
        // any filtering starts.
        assertTrue(waitFor(() -> has(tab, "华美实木家具厂") && has(tab, "雅居板式家具厂")));

        // a factory's category opens the factories of that category (NormalActivity 4)
        tap(tab, "板式家具");
        // next answers the screen that the tap started from main, here the category's list.
        Activity byClass = next(main);
        assertTrue(waitFor(() -> shows(byClass, "雅居板式家具厂")));
        assertFalse(shows(byClass, "华美实木家具厂"));

        // the filter screen: retail factories (NormalActivity 5)
        tab.findViewById(R.id.tv_select).performClick();
        Activity select = next(main);
        assertTrue(select instanceof StoreSelectActivity);
        click(select, R.id.check_one);
        // tv_right applies the chosen filter and opens its results as a screen started by the
        // filter screen.
        click(select, R.id.tv_right);
        Activity result = next(select);
        assertTrue(result instanceof NormalActivity);
        assertTrue(waitFor(() -> shows(result, "华美实木家具厂")));
        assertFalse(shows(result, "雅居板式家具厂"));

        // the next start shows both tabs' last lists while the server has not answered yet
        synchronized (server.lock()) {
            MainActivity again = startApp();
            assertTrue(has(tab(again, R.id.menu_two), "华美实木家具厂"));
            assertTrue(has(tab(again, R.id.menu_four), "安居家具店"));
        }

        // the category's list, sorted again, keeps its own filter
        click(byClass, R.id.tab_two);
        // The sort tab opens a popup, which is reached through the application's latest popup
        // window.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "最新发布");
        // settle lets the re-sorted request finish; a factory of another category appearing would
        // mean the sort dropped the category filter.
        settle(1000);
        assertTrue(shows(byClass, "雅居板式家具厂"));
        assertFalse(shows(byClass, "华美实木家具厂"));
    }

    @Test
    public void shopsTabListsAndFilters() {
        MainActivity main = startApp();
        View tab = tab(main, R.id.menu_four);
        assertTrue(waitFor(() -> has(tab, "安居家具店") && has(tab, "家和家具城")));

        tab.findViewById(R.id.tv_select).performClick();
        Activity select = next(main);
        assertTrue(select instanceof AgentSelectActivity);
        // check_four is the filter option under test: the results must keep the first shop and
        // drop the second.
        click(select, R.id.check_four);
        click(select, R.id.tv_right);
        Activity result = next(select);
        assertTrue(result instanceof NormalActivity);
        assertTrue(waitFor(() -> shows(result, "安居家具店")));
        assertFalse(shows(result, "家和家具城"));
        tap(result, "安居家具店");
        Activity detail = next(result);
        assertTrue(detail instanceof AgentDetailActivity);
        // The detail screen counts as loaded once the shop's address text appears.
        assertTrue(waitFor(() -> shows(detail, "石家庄市裕华区槐安东路20号")));

        // the next start shows the last list, each shop once, while the server has not answered yet
        synchronized (server.lock()) {
            // startApp here opens another main screen, whose shops tab is read while the lock is
            // held.
            assertEquals(1, Collections.frequency(texts(tab(startApp(), R.id.menu_four)), "安居家具店"));
        }
    }

    // ---------------------------------------------------------------- job 2

    @Test
    public void factoryDetailPage() throws Exception {
        // Logged in as a shop, so the factory page shows that member's name and offers the
        // business card action.
        logIn("shop1");
        MainActivity main = startApp();
        View tab = tab(main, R.id.menu_two);
        assertTrue(waitFor(() -> has(tab, "华美实木家具厂")));
        tap(tab, "华美实木家具厂");
        Activity detail = next(main);
        assertTrue(detail instanceof StoreDetailActivity);
        assertTrue(waitFor(() -> shows(detail, "胡桃木餐桌") && shows(detail, "shop1")));
        assertTrue(shows(detail, "实木家具") && shows(detail, "软体家具") && shows(detail, "支持零售") && shows(detail, "发名片"));

        click(detail, R.id.detail_addr);
        // The map, dial and web screens are not run; their intents are taken from the queue and
        // only their extras or data are checked.
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(BaseMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("华美实木家具厂", map.getStringExtra("dst_name"));
        click(detail, R.id.detail_mobile);
        // The dial intent's data is a tel: URI built from the factory's mobile number.
        assertEquals("tel:13800000001", shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail, R.id.detail_detail);
        Intent html = shadowOf(detail).getNextStartedActivity();
        assertEquals(BasicWebActivity.class.getName(), html.getComponent().getClassName());
        assertFalse(html.getStringExtra("content").isEmpty());
        click(detail, R.id.img_goods_more);
        Activity goods = next(detail);
        assertTrue(waitFor(() -> shows(goods, "实木茶几")));

        // favourite, with the factory's name as the note
        detail.findViewById(R.id.title_bar).findViewById(R.id.img).performClick();
        dialog().findViewById(R.id.btn_ensure).performClick();
        assertTrue(waitFor(() -> {
            try {
                // Polled with the shop's own login; type=2 is the list these tests read for
                // factory favourites. The IOException is rethrown unchecked because the lambda
                // cannot throw it.
                return listHas(serverGet("shop1", "User/Favorite?type=2"), "target_id", "1");
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }));

        // the business card: the shop's own card, with a message to the factory
        click(detail, R.id.icontv_send);
        Dialog card = dialog();
        // The card dialog fills in asynchronously with the logged-in shop's own name.
        assertTrue(waitFor(() -> has(card.getWindow().getDecorView(), "安居家具店")));
        ((EditText) card.findViewById(R.id.edt_content)).setText("想看看样品");
        card.findViewById(R.id.btn_send).performClick();
        assertTrue(waitFor(() -> "发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // The message must reach the factory's own message list, read with the factory's login.
        assertTrue(listHas(serverGet("factory1", "User/message"), "msg_content", "想看看样品"));

        // The avatar opens the factory's album, where the first album's name is checked.
        click(detail, R.id.img_avatar);
        Activity album = next(detail);
        assertTrue(album instanceof AlbumActivity);
        assertTrue(waitFor(() -> shows(album, "胡桃木餐桌")));
    }

    // ---------------------------------------------------------------- job 3

    @Test
    public void shopDetailPage() throws Exception {
        // The mirror of the factory page: a factory member looks at a shop.
        logIn("factory1");
        MainActivity main = startApp();
        View tab = tab(main, R.id.menu_four);
        assertTrue(waitFor(() -> has(tab, "安居家具店")));
        tap(tab, "安居家具店");
        Activity detail = next(main);
        assertTrue(detail instanceof AgentDetailActivity);
        assertTrue(waitFor(() -> shows(detail, "0311-80000003")));
        assertTrue(shows(detail, "实木家具") && shows(detail, "150") && shows(detail, "查看详情"));
        // The photo grid must hold exactly the shop's two fixture photos.
        assertEquals(2, ((GridView) detail.findViewById(R.id.home_productdetail_gridview)).getAdapter().getCount());

        click(detail, R.id.detail_addr);
        // The map intent carries the shop's latitude as the exact string "38.0240".
        assertEquals("38.0240", shadowOf(detail).getNextStartedActivity().getStringExtra("dst_lat"));
        click(detail, R.id.detail_phone);
        assertEquals("tel:0311-80000003", shadowOf(detail).getNextStartedActivity().getDataString());

        detail.findViewById(R.id.title_bar).findViewById(R.id.img).performClick();
        dialog().findViewById(R.id.btn_ensure).performClick();
        assertTrue(waitFor(() -> {
            try {
                // type=3 is the favourites list these tests read for shops.
                return listHas(serverGet("factory1", "User/Favorite?type=3"), "target_id", "1");
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }));

        click(detail, R.id.ictv_send);
        Dialog card = dialog();
        assertTrue(waitFor(() -> has(card.getWindow().getDecorView(), "华美实木家具厂")));
        ((EditText) card.findViewById(R.id.edt_content)).setText("欢迎来厂参观");
        card.findViewById(R.id.btn_send).performClick();
        assertTrue(waitFor(() -> "发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(listHas(serverGet("shop1", "User/message"), "msg_content", "欢迎来厂参观"));
    }

    // ---------------------------------------------------------------- job 4

    @Test
    public void factoryProfileIsLoadedEditedAndSaved() throws Exception {
        logIn("factory1");
        MainActivity main = startApp();
        Activity mine = mine(main);
        click(mine, R.id.lay_com_profile);
        Activity info = next(mine);
        assertTrue(info instanceof FactoryInfoActivity);
        // The sales figure is shown with its unit appended, "800 万" for a stored 800.
        assertTrue(waitFor(() -> shows(info, "华美实木家具厂") && shows(info, "800 万")));

        click(info, R.id.arrowview_sale);
        Activity edit = next(info);
        ((EditText) edit.findViewById(R.id.edt_content)).setText("950");
        click(edit, R.id.tv_right);
        // The edit screen finishes by itself after a successful save; only then is its result
        // handed back.
        assertTrue(waitFor(edit::isFinishing));
        backTo(info, edit);
        // The new value is shown with the same unit suffix, "950 万".
        assertTrue(shows(info, "950 万"));

        click(info, R.id.arrowview_year);
        Activity year = next(info);
        assertTrue(year instanceof YearSelectActivity);
        // Year and month are tapped in turn; the profile label combines them as "2021年5月".
        tap(year, "2021年");
        tap(year, "5月");
        backTo(info, year);
        assertTrue(waitFor(() -> shows(info, "2021年5月")));

        click(info, R.id.arrowview_cat);
        Activity classes = next(info);
        assertTrue(waitFor(() -> shows(classes, "板式家具")));
        tap(classes, "板式家具");
        click(classes, R.id.tv_right);
        // settle gives the category save time to reach the server before the next field changes.
        backTo(info, classes);
        settle(500);

        // the address comes from the location picker
        click(info, R.id.arrowview_address);
        Intent picker = shadowOf(info).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), picker.getComponent().getClassName());
        // The picker's answer is built by hand with the extra keys the profile screen reads: "Ing"
        // for longitude, "Iat" for latitude, and the address text.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("Ing", "114.60").putExtra("Iat", "38.10").putExtra("DetailedAddress", "石家庄市新华区友谊北大街1号"));
        assertTrue(shows(info, "石家庄市新华区友谊北大街1号"));
        settle(500);

        click(info, R.id.arrowview_avatar);
        pickPicture(info);
        assertTrue(waitFor(() -> {
            try {
                // The avatar upload counts as done once the stored avatar differs from the
                // fixture's "s1.png".
                return !profile("factory1", "store_avatar").equals("s1.png");
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }));

        // Every edit above was saved by itself. The year and month are stored separately as "2021"
        // and "5", the category ids must contain 3, and the latitude keeps the string "38.10".
        assertEquals("950", profile("factory1", "store_sale"));
        assertEquals("2021", profile("factory1", "store_starttime_year"));
        assertEquals("5", profile("factory1", "store_starttime_month"));
        assertTrue(profile("factory1", "sc_id").contains("3"));
        assertEquals("38.10", profile("factory1", "lat"));
        assertEquals("石家庄市新华区友谊北大街1号", profile("factory1", "store_address"));
    }

    @Test
    public void shopProfileBrandsAndPhotos() throws Exception {
        logIn("shop2");
        MainActivity main = startApp();
        Activity mine = mine(main);
        click(mine, R.id.lay_com_profile);
        Activity info = next(mine);
        assertTrue(info instanceof StoreInfoActivity);
        // The shop's fixture brand must show before any editing.
        assertTrue(waitFor(() -> shows(info, "家和家具城") && shows(info, "雅居")));

        click(info, R.id.arrowview_delegate);
        Activity brands = next(info);
        ((EditText) brands.findViewById(R.id.edt_agency)).setText("欧风");
        // img_add appends the typed brand to the list; tv_right then saves the whole list.
        click(brands, R.id.img_add);
        click(brands, R.id.tv_right);
        assertTrue(waitFor(brands::isFinishing));
        backTo(info, brands);
        // Brands are joined with a comma and no space, both on screen and in the stored
        // agent_brand.
        assertTrue(shows(info, "雅居,欧风"));
        assertEquals("雅居,欧风", profile("shop2", "agent_brand"));

        click(info, R.id.arrowview_shop_pics);
        Activity pics = next(info);
        com.torverio.widget.PicsRecyclerView grid = pics.findViewById(R.id.pics_rv);
        // The grid's last cell is tapped as the add cell, which opens the picture sheet that
        // pickPicture answers.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        pickPicture(pics);
        click(pics, R.id.tv_right);
        assertTrue(waitFor(pics::isFinishing));
        // agent_image is JSON array text and must hold exactly one entry after this save.
        JsonArray images = JsonParser.parseString(profile("shop2", "agent_image")).getAsJsonArray();
        assertEquals(1, images.size());
    }

    // ---------------------------------------------------------------- job 5

    @Test
    public void richTextDescriptionWithAPicture() throws Exception {
        logIn("factory2");
        MainActivity main = startApp();
        Activity mine = mine(main);
        click(mine, R.id.lay_com_profile);
        Activity info = next(mine);
        assertTrue(waitFor(() -> shows(info, "雅居板式家具厂")));
        // The stored description is read first so the editor's initial script can be compared with
        // it.
        String before = profile("factory2", "store_content");
        click(info, R.id.arrowview_detail);
        Activity editor = next(info);
        assertTrue(editor instanceof ContentActivity);

        // the editor page has loaded: the description goes into it
        WebView web = editor.findViewById(R.id.editor);
        // The page is not really loaded under Robolectric, so the page-finished callback is fired
        // by hand to make the screen push the description in.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        // JSON encoding may escape slashes as \/; undoing that lets the script be compared with
        // raw HTML.
        String script = shadowOf(web).getLastEvaluatedJavascript().replace("\\/", "/");
        assertTrue(script, script.startsWith("setContent(") && script.contains(before));

        // a picture is uploaded as the factory's and its HTML goes in at the caret
        click(editor, R.id.button_image);
        pickPicture(editor);
        // The upload runs in the background; the test waits until the last script is the
        // insertHtml call.
        assertTrue(waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("insertHtml(")));
        script = shadowOf(web).getLastEvaluatedJavascript().replace("\\/", "/");
        // The inserted image points at the server's store/ path, showing it was uploaded as the
        // factory's picture.
        assertTrue(script, script.contains("<img src='" + server.baseUrl() + "store/"));

        // saving asks the page for its HTML and sends what the page answers
        click(editor, R.id.tv_right);
        assertEquals("getContent()", shadowOf(web).getLastEvaluatedJavascript());
        // The page's reply is played by calling the bridge object's onContent directly with the
        // JSON a page would send; setAccessible lets the call through even if the bridge class is
        // not public.
        Object page = shadowOf(web).getJavascriptInterface("IcarusBridge");
        Method onContent = page.getClass().getMethod("onContent", String.class);
        onContent.setAccessible(true);
        onContent.invoke(page, "{\"content\":\"<p>新的介绍</p><img src='x.png'>\"}");
        assertTrue(waitFor(editor::isFinishing));
        // The content field's HTML is stored exactly as the page sent it.
        assertEquals("<p>新的介绍</p><img src='x.png'>", profile("factory2", "store_content"));
        backTo(info, editor);
        // With a description saved, the profile row shows its continue-editing label.
        assertTrue(shows(info, "继续编辑"));
    }

    // ---------------------------------------------------------------- job 6

    @Test
    public void albumPicturesAndShopPhotosAreSavedToTheDevice() {
        // No login here: the factory page is opened directly with id "1".
        StoreDetailActivity detail = start(StoreDetailActivity.class, new Intent().putExtra("id", "1"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(waitFor(() -> shows(detail, "胡桃木餐桌")));
        click(detail, R.id.img_avatar);
        Activity album = next(detail);
        assertTrue(waitFor(() -> shows(album, "橡木三人沙发")));
        tap(album, "橡木三人沙发");
        Activity images = next(album);
        assertTrue(images instanceof ImagesActivity);
        // the album's two pictures, then (loaded on) the next album's
        ViewPager pages = images.findViewById(R.id.pager);
        // "(1/2)" is the counter for the first of two pictures; a count of 3 means the next
        // album's page has been appended.
        assertTrue(waitFor(() -> shows(images, "(1/2)") && pages.getAdapter().getCount() == 3));

        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                images.getPackageName());
        // list() is null while the folder does not exist yet, which is counted as zero files.
        int before = pictures.list() == null ? 0 : pictures.list().length;
        click(images, R.id.img_down);
        // One download must add exactly one file to the app's folder under the public Pictures
        // directory.
        assertTrue(waitFor(() -> pictures.list() != null && pictures.list().length == before + 1));
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());

        Activity agent = start(AgentDetailActivity.class, new Intent().putExtra("agent_id", "1"));
        assertTrue(waitFor(() -> shows(agent, "安居家具店")));
        GridView photos = agent.findViewById(R.id.home_productdetail_gridview);
        // Position 1 is the shop's second photo, so the pager opens at "2/2".
        photos.performItemClick(photos.getChildAt(1), 1, 1);
        Activity pager = next(agent);
        assertTrue(pager instanceof ImagePagerActivity);
        assertTrue(shows(pager, "2/2"));
        click(pager, R.id.img_down);
        // The second download goes into the same folder, making two new files in all.
        assertTrue(waitFor(() -> pictures.list().length == before + 2));
    }

    // ---------------------------------------------------------------- job 7

    @Test
    public void favouritesListedOpenedAndRemovedAndVisitorsListed() throws Exception {
        logIn("shop2");
        StoreDetailActivity factory = start(StoreDetailActivity.class, new Intent().putExtra("id", "2"));
        assertTrue(waitFor(() -> shows(factory, "雅居板式家具厂") && shows(factory, "shop2")));
        factory.findViewById(R.id.title_bar).findViewById(R.id.img).performClick();
        ((EditText) dialog().findViewById(R.id.edt_content)).setText("衣柜厂");
        dialog().findViewById(R.id.btn_ensure).performClick();
        Activity shop = start(AgentDetailActivity.class, new Intent().putExtra("agent_id", "1"));
        assertTrue(waitFor(() -> shows(shop, "安居家具店")));
        shop.findViewById(R.id.title_bar).findViewById(R.id.img).performClick();
        dialog().findViewById(R.id.btn_ensure).performClick();
        // settle lets both favourite requests reach the server before the list is opened.
        settle(500);

        MainActivity main = startApp();
        Activity mine = mine(main);
        click(mine, R.id.lay_collect);
        Activity collects = next(mine);
        assertTrue(collects instanceof CollectsActivity);
        assertTrue(waitFor(() -> shows(collects, "衣柜厂") && shows(collects, "安居家具店")));
        tap(collects, "衣柜厂");
        // Tapping a favourite starts the factory page with its id as a string extra, "2" here.
        Intent open = shadowOf(collects).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("id"));

        // The row is the note text's parent, which also holds that row's delete button.
        View row = (View) find(collects.getWindow().getDecorView(), "衣柜厂").getParent();
        row.findViewById(R.id.me_mycollection_list_delete).performClick();
        // Deleting asks for confirmation; only the confirmed row disappears, and the shop
        // favourite must stay on screen and on the server.
        dialog().findViewById(R.id.confirm).performClick();
        advance(300);
        assertFalse(shows(collects, "衣柜厂"));
        assertTrue(shows(collects, "安居家具店"));
        settle(500);
        assertFalse(listHas(serverGet("shop2", "User/Favorite?type=2"), "target_id", "2"));
        assertTrue(listHas(serverGet("shop2", "User/Favorite?type=3"), "target_id", "1"));

        // Switching the login to factory2 makes the visits list that of the factory shop2 opened
        // above, so shop2 must be among its visitors.
        logIn("factory2");
        click(mine, R.id.lay_visits);
        Activity visits = next(mine);
        assertTrue(waitFor(() -> shows(visits, "shop2")));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void filterChoicesBecomeTheRequestValues() {
        MainActivity main = startApp();
        View factories = tab(main, R.id.menu_two);
        assertTrue(waitFor(() -> has(factories, "雅居板式家具厂")));
        factories.findViewById(R.id.tv_select).performClick();
        Activity select = next(main);
        // yearly sales 100-5 million: the second factory (3 million) only
        click(select, R.id.arrowview_sales);
        // The sales range is picked in a dialog, and the chosen label must also appear on the
        // filter screen.
        tap(dialog().getWindow().getDecorView(), "100-500万");
        assertTrue(shows(select, "100-500万"));
        click(select, R.id.tv_right);
        Activity bySales = next(select);
        assertTrue(waitFor(() -> shows(bySales, "雅居板式家具厂")));
        assertFalse(shows(bySales, "华美实木家具厂"));
        // the filter screen opened again shows the sales range it filters by
        factories.findViewById(R.id.tv_select).performClick();
        // next(main) answers the filter screen opened again; the range it shows comes from the
        // request kept from the last search.
        assertTrue(shows(next(main), "100-500万"));
        // a key word, with the sales range reset: found by name, and kept in the search history
        click(select, R.id.arrowview_sales);
        tap(dialog().getWindow().getDecorView(), "不限");
        ((EditText) select.findViewById(R.id.edt_search_content)).setText("华美");
        click(select, R.id.tv_right);
        Activity byKey = next(select);
        assertTrue(waitFor(() -> shows(byKey, "华美实木家具厂")));
        assertFalse(shows(byKey, "雅居板式家具厂"));
        // Focusing the search field brings up the history, which must now hold the word just
        // searched.
        click(select, R.id.edt_search_content);
        assertTrue(has(select.findViewById(R.id.lay_history), "华美"));
        // the sort picked on the results: newest first
        ((EditText) select.findViewById(R.id.edt_search_content)).setText("");
        click(select, R.id.tv_right);
        Activity all = next(select);
        assertTrue(waitFor(() -> shows(all, "雅居板式家具厂") && shows(all, "华美实木家具厂")));
        click(all, R.id.tab_two);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "最新发布");
        // Newest first puts the second factory before the first in depth-first screen order.
        assertTrue(waitFor(() -> texts(all.getWindow().getDecorView()).indexOf("雅居板式家具厂")
                < texts(all.getWindow().getDecorView()).indexOf("华美实木家具厂")));

        // shops by floor area over 1000 m²
        tab(main, R.id.menu_four).findViewById(R.id.tv_select).performClick();
        Activity shops = next(main);
        click(shops, R.id.arrowview_area);
        tap(dialog().getWindow().getDecorView(), "1000平以上");
        // Tapping the nearest option sets the sort of the request being built.
        tap(shops.getWindow().getDecorView(), "离我最近");
        click(shops, R.id.tv_right);
        Activity byArea = next(shops);
        // The results screen gets the request as a ReqStoreList parcel in the params extra, and
        // its sort must read "nearby".
        assertEquals("nearby", ((ReqStoreList) byArea.getIntent().getParcelableExtra("params")).sort);
        assertTrue(waitFor(() -> shows(byArea, "家和家具城")));
        // The larger shop must be listed and the other left out.
        assertFalse(shows(byArea, "安居家具店"));
    }

    @Test
    public void favouriteNeedsALoginAndANoteAndTogglesOff() throws Exception {
        StoreDetailActivity detail = start(StoreDetailActivity.class, new Intent().putExtra("id", "2"));
        // A count of 1 here is the baseline for the reload check after the login.
        assertTrue(waitFor(() -> shows(detail, "雅居板式家具厂") && count(detail, "推拉门衣柜") == 1));
        View like = detail.findViewById(R.id.title_bar).findViewById(R.id.img);

        // logged out: the server asks for a login; after it the page is loaded again, once
        like.performClick();
        dialog().findViewById(R.id.btn_ensure).performClick();
        Activity login = null;
        // Up to 50 rounds of 100 ms are given for the login screen to be started after the server
        // refuses the favourite.
        for (int i = 0; i < 50 && !(login instanceof LoginActivity); i++) {
            settle(100);
            login = next(detail);
        }
        assertTrue(login instanceof LoginActivity);
        logInOn(login, "shop1");
        assertTrue(waitFor(() -> shows(detail, "shop1")));
        settle(500);
        // The reload after the login must not add the products a second time; a duplicated list
        // would make the count 2.
        assertEquals(1, count(detail, "推拉门衣柜"));

        // an empty note is refused
        like.performClick();
        ((EditText) dialog().findViewById(R.id.edt_content)).setText("");
        dialog().findViewById(R.id.btn_ensure).performClick();
        // The refusal shows on the detail screen, and a further 300 ms later nothing must be
        // stored.
        assertTrue(waitFor(() -> shows(detail, "内容不能为空")));
        settle(300);
        assertFalse(listHas(serverGet("shop1", "User/Favorite?type=2"), "target_id", "2"));

        like.performClick();
        Dialog note = dialog();
        // Confirming without touching the note keeps its default text, which is accepted.
        note.findViewById(R.id.btn_ensure).performClick();
        settle(800);
        assertTrue(listHas(serverGet("shop1", "User/Favorite?type=2"), "target_id", "2"));

        // a favourite is taken back at once, without a note
        like.performClick();
        // Removing opens no new dialog: the latest dialog is still the one used to add the
        // favourite.
        assertTrue(dialog() == note);
        settle(800);
        assertFalse(listHas(serverGet("shop1", "User/Favorite?type=2"), "target_id", "2"));
    }

    @Test
    public void companyNameComesFirstAndIsWrittenOnce() throws Exception {
        // A fresh factory account is registered over HTTP with member_type "1"; a status of 1 in
        // the JSON answer means it was created.
        try (Response r = HTTP.newCall(new Request.Builder().url(server.baseUrl() + "User/Index/register")
                .post(new FormBody.Builder().add("member_name", "factory9").add("member_passwd", "123456")
                        .add("member_type", "1").build()).build()).execute()) {
            assertTrue(r.body().string().contains("\"status\":1"));
        }
        logIn("factory9");
        MainActivity main = startApp();
        Activity mine = mine(main);
        click(mine, R.id.lay_com_profile);
        Activity info = next(mine);
        // A new company shows the default region text before any field is filled in.
        assertTrue(waitFor(() -> shows(info, "北京 北京")));

        // Until a name exists, the year row opens nothing and shows a hint instead.
        assertFalse(starts(info, R.id.arrowview_year));
        assertTrue(waitFor(() -> shows(info, "请先填写名称")));

        click(info, R.id.arrowview_name);
        Activity edit = next(info);
        ((EditText) edit.findViewById(R.id.edt_content)).setText("新兴家具厂");
        click(edit, R.id.tv_right);
        // Saving the name asks for confirmation first, as it can be written only once.
        dialog().findViewById(R.id.btn_ensure).performClick();
        assertTrue(waitFor(edit::isFinishing));
        assertEquals("新兴家具厂", profile("factory9", "store_name"));
        backTo(info, edit);
        assertTrue(shows(info, "新兴家具厂"));

        // Once saved, the name row no longer opens an editor, while the year row now does.
        assertFalse(starts(info, R.id.arrowview_name));
        click(info, R.id.arrowview_year);
        assertTrue(next(info) instanceof YearSelectActivity);
    }
}
