/*
 * Drives the seller app's goods screens under Robolectric against a stub shop server that is
 * restarted for every test, tapping views by their shown text as a user would. Each test then
 * checks what the screens show and, through a separate logged-in HTTP session (Api), what the
 * server stored. Pictures stands in for MediaStore, serving rows that pictures() writes as real
 * files, so the image selector has something to list. Robolectric does not deliver activity
 * results by itself, so backTo hands each finished child's result to its parent. openSelector
 * records the selector's launch intent in selectorIntent for the following backTo.
 */
package com.meltedex.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.meltedex.seller.older.personcenter.product.CreateProducActivity;
import com.meltedex.seller.ui.activity.BaseMapActivity;
import com.meltedex.seller.ui.activity.ContentActivity;
import com.meltedex.seller.ui.activity.GoodsCatSelectActivity;
import com.meltedex.seller.ui.activity.GoodsDetailActivity;
import com.meltedex.seller.ui.activity.GoodsManagerActivity;
import com.meltedex.seller.ui.activity.GoodsSelectActivity;
import com.meltedex.seller.ui.activity.LoginActivity;
import com.meltedex.seller.ui.activity.MainActivity;
import com.meltedex.seller.ui.activity.NormalActivity;
import com.meltedex.seller.ui.activity.SearchActivity;
import com.meltedex.seller.ui.activity.SearchResultActivity;
import com.meltedex.seller.ui.fragment.GoodsFragment;
import com.meltedex.seller.ui.mvp.model.req.ReqStoreList;
import com.torverio.ui.activity.ImageSelectActivity;
import com.torverio.widget.PicsRecyclerView;
import com.yancy.imageselector.bean.ImageItem;
import com.utils.NetEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;

/** The goods jobs: publish and edit, my goods, the detail page, the goods lists, search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GoodsTest extends AppTestBase {
    /**
     * Bytes written into every fake picture file, so each path the provider reports names a real,
     * non-empty file; flag 0 is Base64.DEFAULT.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);

    /** The device's pictures as MediaStore lists them: path and folder name. */
    public static class Pictures extends ContentProvider {
        /**
         * Each entry is {absolute path, folder name}. It is static so the provider instance
         * Robolectric creates and the test code share one list, and setUp clears it so no test
         * sees another's pictures.
         */
        static final List<String[]> rows = new ArrayList<>();

        /**
         * Nothing to set up here because the data lives in the static rows list; returning true
         * reports a successful start.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the uri, selection, arguments and sort order, and returns every row in list
         * order with exactly the requested columns. DATA gets the path, BUCKET_DISPLAY_NAME gets
         * the folder, and any other column gets null. For example, projection {DATA,
         * BUCKET_DISPLAY_NAME, DATE_ADDED} over {"/f/DCIM/Camera/p0.png", "Camera"} yields
         * {"/f/DCIM/Camera/p0.png", "Camera", null}.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Picks each value by column name rather than by position, so the cursor
                    // matches whatever column order the caller asks for.
                    values[i] = projection[i].equals(MediaStore.Images.Media.DATA) ? row[0]
                            : projection[i].equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) ? row[1] : null;
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports the same type.
            return "image/png";
        }

        /**
         * Writes are not stored: insert returns no uri, and delete and update below report zero
         * rows changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Set in setUp before any test body runs.
     */
    private Application app;

    @Before
    public void setUp() {
        // each job starts from the server's seed data
        server.stop();
        // Port 0 is passed, so the URL is read back from baseUrl() instead of being assumed.
        server = ShopServer.start(0);
        // Publishes the new base URL under NetEngine.SERVER_PROPERTY. This must happen before any
        // screen starts, or the app's requests would go to the stopped server.
        System.setProperty(NetEngine.SERVER_PROPERTY, server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // The rows are cleared before the provider is registered, so its first query already sees
        // an empty device.
        Pictures.rows.clear();
        // Registers Pictures under the MediaStore authority, so the app's media queries resolve to
        // it.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
    }

    // ------------------------------------------------------------------ helpers

    /** Puts count pictures on the device, in the given folder. */
    private void pictures(String folder, int count) throws Exception {
        // Creates DCIM/<folder> under the app's files dir and writes files p0.png to
        // p{count-1}.png, adding one row each in write order. Two calls for different folders keep
        // their rows grouped; pictures("Camera", 8) followed by pictures("Screenshots", 3) gives
        // 11 rows with the Camera ones first. Calling again for the same folder overwrites those
        // files but appends new rows.
        File dir = new File(app.getFilesDir(), "DCIM/" + folder);
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            File f = new File(dir, "p" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(PNG);
            }
            Pictures.rows.add(new String[]{f.getAbsolutePath(), folder});
        }
    }

    /**
     * Overwritten by each openSelector call and read by the backTo that follows it.
     */
    private static Intent selectorIntent;

    /** Taps the photo grid's add cell, then "choose pictures" in the sheet, and brings up the selector. */
    private static ImageSelectActivity openSelector(Activity screen, RecyclerView pics) {
        // The short advances between steps let posted layout and click work run before the next
        // view is looked up.
        advance(100);
        // Takes the grid's last child as the add cell.
        pics.getChildAt(pics.getChildCount() - 1).performClick();
        advance(100);
        dialog().findViewById(R.id.tv_choose_pic).performClick();
        advance(100);
        // Peeked rather than taken, so the intent stays queued for next(screen) while a copy is
        // kept for backTo.
        selectorIntent = shadowOf(screen).peekNextStartedActivity();
        ImageSelectActivity select = (ImageSelectActivity) next(screen);
        AbsListView grid = select.findViewById(R.id.grid_image);
        // The grid holds one extra cell besides the pictures (three pictures give four items in
        // publishGoodsWithPhotos). Waiting for more than one item therefore means the pictures
        // have loaded.
        assertTrue(waitFor(() -> grid.getAdapter().getCount() > 1));
        return select;
    }

    private static View find(View root, String text) {
        return findText(root, text);
    }

    private static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Taps the shown text (or the row holding it), as a user does. */
    private static void tap(View root, String text) {
        // Fails with "no <text>" if the text never appears.
        assertTrue("no " + text, waitFor(() -> find(root, text) != null));
        View v = find(root, text);
        // Walks up from the view showing the text to the first ancestor that has a click listener.
        // If a list view is met on the way first, the list's item click is fired for that row and
        // nothing else happens. For example, a row TextView inside a ListView, with no listeners
        // on the text or the row, reaches the ListView and gets performItemClick at the row's
        // position. If no listener is found, the top-most View reached is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            View parent = (View) v.getParent();
            if (parent instanceof AbsListView) {
                AbsListView list = (AbsListView) parent;
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                advance(100);
                return;
            }
            v = parent;
        }
        v.performClick();
        advance(100);
    }

    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /**
     * Sets the text directly without key events, so any text watchers see a single change.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Hands the result child set back to parent, as Android does when child finishes. */
    private static void backTo(Activity parent, Intent started, Activity child) {
        // Only a finished child's result is meaningful, so an unfinished child fails here.
        assertTrue(child.isFinishing());
        // Delivers the child's result code and data to the parent as the answer to the intent that
        // started the child.
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        advance(100);
        // the parent may reload on the result; let that answer land before going on
        settle(1000);
    }

    /**
     * May return a dialog that is already dismissed, or null.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the decor view so its texts can be searched with find and tap.
     */
    private static View shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d.getWindow().getDecorView();
    }

    /**
     * Content of the popup most recently shown by the app, used for the category drop-downs.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A member's session on the server, for reading what it holds. */
    private static final class Api {
        final OkHttpClient http = new OkHttpClient.Builder().cookieJar(new okhttp3.CookieJar() {
            final List<okhttp3.Cookie> jar = new ArrayList<>();

            @Override
            public void saveFromResponse(okhttp3.HttpUrl url, List<okhttp3.Cookie> cookies) {
                jar.addAll(cookies);
            }

            @Override
            public List<okhttp3.Cookie> loadForRequest(okhttp3.HttpUrl url) {
                return jar;
            }
        }).build();

        /**
         * Logs in with the given member name and the shared test password.
         */
        Api(String name) throws Exception {
            post("User/Index/login", "member_name", name, "member_passwd", "123456");
        }

        /**
         * Reads and parses the whole body as one JSON object; a body that is not JSON throws.
         */
        JSONObject get(String path) throws Exception {
            try (Response r = http.newCall(new Request.Builder().url(server.baseUrl() + path).build()).execute()) {
                return new JSONObject(r.body().string());
            }
        }

        /**
         * The fields come as name, value pairs. For example, post(p, "a", "1", "b", "2") sends a=1
         * and b=2. Repeated names such as goods_image[] are sent once per pair. An odd count
         * throws on the missing value.
         */
        JSONObject post(String path, String... fields) throws Exception {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < fields.length; i += 2) {
                form.add(fields[i], fields[i + 1]);
            }
            try (Response r = http.newCall(new Request.Builder().url(server.baseUrl() + path).post(form.build()).build()).execute()) {
                return new JSONObject(r.body().string());
            }
        }
    }

    /**
     * Returns the first row whose goods_name equals name, or null when none does. optString gives
     * "" for a row without that key.
     */
    private static JSONObject byName(JSONArray rows, String name) throws Exception {
        for (int i = 0; i < rows.length(); i++) {
            if (name.equals(rows.getJSONObject(i).optString("goods_name"))) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void publishGoodsWithPhotos() throws Exception {
        // Three pictures, so the selector grid shows four cells.
        pictures("Camera", 3);
        // Granting these up front keeps the app from stopping at a permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        logIn("factory1");
        GoodsManagerActivity manager = start(GoodsManagerActivity.class, new Intent(app, GoodsManagerActivity.class));
        // Waits for a seed goods to appear, so the list has loaded before the add button is
        // tapped.
        assertTrue(waitFor(() -> find(manager, "橡木三人沙发") != null));
        manager.findViewById(R.id.tv_right).performClick();
        // Kept so the manager can later be handed the create screen's result.
        Intent toCreate = shadowOf(manager).peekNextStartedActivity();
        CreateProducActivity create = (CreateProducActivity) next(manager);
        assertNotNull(create);

        type(create, R.id.create_pruduct_price, "1500");
        type(create, R.id.create_pruduct_color, "原木色");

        // The category screen is walked down through three levels. The server later records the
        // chosen leaf as gc_id 22 with gc_id_1 2.
        create.findViewById(R.id.create_pruduct_type).performClick();
        Intent toCat = shadowOf(create).peekNextStartedActivity();
        Activity cat = next(create);
        assertTrue(cat instanceof GoodsCatSelectActivity);
        tap(cat, "办公家具");
        tap(cat, "卧室家具");
        tap(cat, "衣柜");
        backTo(create, toCat, cat);
        assertEquals("衣柜", ((TextView) create.findViewById(R.id.create_pruduct_type)).getText().toString());

        // the add cell of the photo grid, then "choose pictures" in the sheet
        PicsRecyclerView pics = create.findViewById(R.id.pics_rv);
        ImageSelectActivity select = openSelector(create, pics);
        AbsListView grid = select.findViewById(R.id.grid_image);
        assertEquals(4, grid.getAdapter().getCount());
        // Position 0 is the extra tile, so positions 1 and 2 pick two pictures.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 2, 2);
        select.findViewById(R.id.tv_submit).performClick();
        backTo(create, selectorIntent, select);
        assertEquals(3, pics.getPics().size());
        advance(100);
        // A long press on the second cell, with no assertion of its own; the image count checked
        // on the server must still hold afterwards.
        pics.getChildAt(1).performLongClick();
        advance(100);

        // The intent is taken off the queue and not started. The body editor's answer is faked
        // with receiveResult, and its HTML must come back unchanged as goods_body.
        create.findViewById(R.id.arrowview_detail).performClick();
        Intent toBody = shadowOf(create).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), toBody.getComponent().getClassName());
        assertEquals(3, toBody.getIntExtra("whitch", 0));
        shadowOf(create).receiveResult(toBody, Activity.RESULT_OK, new Intent().putExtra("content", "<p>E1 板材</p>"));

        // refused without a title; a third photo and the title, and the goods holds the three once
        create.findViewById(R.id.tv_right).performClick();
        assertTrue(waitFor(() -> "请填写商品名称".equals(ShadowToast.getTextOfLatestToast())));
        select = openSelector(create, pics);
        ((AbsListView) select.findViewById(R.id.grid_image)).performItemClick(null, 3, 3);
        select.findViewById(R.id.tv_submit).performClick();
        backTo(create, selectorIntent, select);
        type(create, R.id.create_pruduct_name, "白橡木书桌");
        create.findViewById(R.id.tv_right).performClick();
        // Finishing the screen is the sign that the save was accepted.
        assertTrue(waitFor(create::isFinishing));
        // A fresh session reads the member's first page of goods as the server holds them.
        JSONObject mine = byName(new Api("factory1").get("User/Goods?p=1").getJSONArray("datas"), "白橡木书桌");
        assertNotNull(mine);
        assertEquals("1500", mine.optString("goods_price"));
        assertEquals("22", mine.optString("gc_id"));
        assertEquals("2", mine.optString("gc_id_1"));
        assertEquals(3, mine.getJSONArray("goods_images").length());
        assertEquals("<p>E1 板材</p>", mine.optString("goods_body"));
        // The main image must equal the second entry of the image URL list.
        assertEquals(mine.getJSONArray("goods_images_url").getString(1), mine.optString("goods_image"));

        // Handing the result back lets the manager reload, so the new goods shows up in its list.
        backTo(manager, toCreate, create);
        assertTrue(waitFor(() -> find(manager, "白橡木书桌") != null));
    }

    @Test
    public void myGoodsListedFilteredOpenedEditedDeleted() throws Exception {
        // Creates a goods through the API first so that one under review exists; status 1 means
        // the server accepted it.
        Api api = new Api("factory1");
        assertEquals(1, api.post("User/Goods", "goods_name", "待审核书柜", "gc_id", "22", "gc_id_1", "2", "gc_id_2", "22",
                "goods_price", "800.00", "goods_image[]", "g1.png").getInt("status"));
        logIn("factory1");
        GoodsManagerActivity manager = start(GoodsManagerActivity.class, new Intent(app, GoodsManagerActivity.class));
        assertTrue(waitFor(() -> find(manager, "待审核书柜") != null && find(manager, "实木茶几") != null));
        assertNotNull(find(manager, "审核中"));
        // After a settled second, no loading text may remain on the list.
        advance(1000);
        assertNull(find(manager, app.getString(R.string.loading)));

        // Filters by a sub-category from the popup: a goods outside it must vanish, one inside
        // must stay, and the pending goods is hidden. Tapping the label that now shows the chosen
        // category reopens the popup, and "all" brings everything back.
        tap(manager, "全部分类");
        tap(popup(), "客厅家具");
        tap(popup(), "沙发");
        assertTrue(waitFor(() -> find(manager, "实木茶几") == null));
        assertNotNull(find(manager, "橡木三人沙发"));
        assertNull(find(manager, "待审核书柜"));
        tap(manager, "沙发");
        tap(popup(), "全部");
        assertTrue(waitFor(() -> find(manager, "待审核书柜") != null));

        // a goods under review: view, edit, delete
        tap(manager, "待审核书柜");
        tap(shownDialog(), "查看");
        Activity detail = next(manager);
        assertTrue(detail instanceof GoodsDetailActivity);
        assertTrue(waitFor(() -> find(detail, "待审核书柜") != null));
        // For the owner the edit button is shown, unlike goodsDetail, where another member sees it
        // hidden.
        assertTrue(detail.findViewById(R.id.product_detail_edit).isShown());
        detail.findViewById(R.id.product_detail_edit).performClick();
        // Only the edit intent is checked; it is taken off the queue and not started.
        Intent editFromDetail = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreateProducActivity.class.getName(), editFromDetail.getComponent().getClassName());
        assertFalse(editFromDetail.getStringExtra("g_id").isEmpty());

        // The detail screen was never finished; the manager is tapped again directly.
        tap(manager, "待审核书柜");
        tap(shownDialog(), "编辑");
        Intent toEdit = shadowOf(manager).peekNextStartedActivity();
        Activity edit = next(manager);
        assertTrue(edit instanceof CreateProducActivity);
        EditText price = edit.findViewById(R.id.create_pruduct_price);
        // Waits for the edit screen to load the goods from the server, which formats the price
        // with two decimals.
        assertTrue(waitFor(() -> "800.00".equals(price.getText().toString())));
        assertEquals("衣柜", ((TextView) edit.findViewById(R.id.create_pruduct_type)).getText().toString());
        price.setText("750");
        edit.findViewById(R.id.tv_right).performClick();
        assertTrue(waitFor(edit::isFinishing));
        // The edit must save the new price and keep the single image.
        JSONObject edited = byName(api.get("User/Goods?p=1").getJSONArray("datas"), "待审核书柜");
        assertEquals("750", edited.optString("goods_price"));
        assertEquals(1, edited.getJSONArray("goods_images").length());
        backTo(manager, toEdit, edit);

        // an approved goods can only be deleted, after the confirm dialog
        tap(manager, "胡桃木餐桌");
        tap(shownDialog(), "删除");
        assertTrue(find(shownDialog(), "真的要删除吗?") != null);
        shownDialog().findViewById(R.id.confirm).performClick();
        advance(300);
        assertTrue(waitFor(() -> find(manager, "胡桃木餐桌") == null));
        // Polls the server until the goods is gone. A request failure becomes an AssertionError
        // and ends the wait at once, unlike the favourite check below, which returns false and
        // keeps polling.
        assertTrue(waitFor(() -> {
            try {
                return byName(api.get("User/Goods?p=1").getJSONArray("datas"), "胡桃木餐桌") == null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    @Test
    public void goodsDetail() throws Exception {
        // The member is not the goods' owner, so the edit button must be hidden.
        logIn("shop1");
        GoodsDetailActivity detail = start(GoodsDetailActivity.class,
                new Intent(app, GoodsDetailActivity.class).putExtra("g_id", "3"));
        assertTrue(waitFor(() -> find(detail, "实木茶几") != null));
        assertNotNull(find(detail, "980.00"));
        assertNotNull(find(detail, "华美实木家具厂"));
        assertFalse(detail.findViewById(R.id.product_detail_edit).isShown());
        android.widget.GridView related = detail.findViewById(R.id.product_detail_like);
        // The related-goods grid must load exactly three items.
        assertTrue(waitFor(() -> related.getAdapter() != null && related.getAdapter().getCount() == 3));

        // the parameter tab
        android.support.design.widget.TabLayout tabs = detail.findViewById(R.id.tab_layout);
        // Tab index 1 is the parameter tab, whose layout must become visible.
        tabs.getTabAt(1).select();
        advance(100);
        assertTrue(detail.findViewById(R.id.lay_detail).isShown());
        assertNotNull(find(detail, "颜色：浅棕"));

        // favourite with a note
        detail.findViewById(R.id.cb_collect).performClick();
        advance(100);
        ((EditText) shownDialog().findViewById(R.id.edt_content)).setText("客厅用");
        shownDialog().findViewById(R.id.btn_ensure).performClick();
        Api api = new Api("shop1");
        assertTrue(waitFor(() -> {
            try {
                return api.get("User/Favorite?type=1").getJSONArray("datas").toString().contains("\"target_name\":\"客厅用\"");
            } catch (Exception e) {
                return false;
            }
        }));

        // share, dial, map
        shadowOf(detail).clearNextStartedActivities();
        detail.findViewById(R.id.lay_share).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real share intent, whose text must carry the detail link for id 3.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("Goods/detail.html?id=3"));
        // A dial intent for the phone row, then the map screen with a non-empty destination
        // latitude.
        detail.findViewById(R.id.tv_item_val_2).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(detail).getNextStartedActivity().getAction());
        detail.findViewById(R.id.product_detail_addr).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(BaseMapActivity.class.getName(), map.getComponent().getClassName());
        assertFalse(map.getStringExtra("dst_lat").isEmpty());

        // a related goods
        related.performItemClick(related.getChildAt(1), 1, 1);
        Activity other = next(detail);
        assertTrue(other instanceof GoodsDetailActivity);
    }

    /**
     * Stores isFirstIn false in first_pref before MainActivity starts, without an intent.
     */
    private static MainActivity mainScreen(Application app) {
        com.torverio.utils.SPUtil.open(app, "first_pref").putBoolean("isFirstIn", false);
        MainActivity main = start(MainActivity.class, null);
        advance(100);
        return main;
    }

    /**
     * Returns the view of the first attached fragment of the given class, and fails the test if
     * there is none.
     */
    private static View fragmentView(MainActivity main, Class<?> cls) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls);
    }

    @Test
    public void goodsTabFilterAndLists() throws Exception {
        // menu_three shows the goods tab, whose list must hold seed goods from more than one
        // factory.
        MainActivity main = mainScreen(app);
        main.findViewById(R.id.menu_three).performClick();
        advance(100);
        View tab = fragmentView(main, GoodsFragment.class);
        assertTrue(waitFor(() -> find(tab, "板式双人床") != null && find(tab, "橡木三人沙发") != null));
        // Tapping a goods must ask for detail id 3.
        tap(tab, "实木茶几");
        Intent toDetail = shadowOf(main).getNextStartedActivity();
        assertEquals("3", toDetail.getStringExtra("g_id"));

        // Filter: a keyword, a two-level category and a sort option. The results screen must show
        // only matching goods, under its results title.
        tab.findViewById(R.id.tv_select).performClick();
        Activity select = next(main);
        assertTrue(select instanceof GoodsSelectActivity);
        type(select, R.id.edt_search_content, "木");
        select.findViewById(R.id.arrowview_cat).performClick();
        Intent toCat = shadowOf(select).peekNextStartedActivity();
        Activity cat = next(select);
        tap(cat, "客厅家具");
        tap(cat, "茶几");
        backTo(select, toCat, cat);
        tap(select, "最新发布");
        select.findViewById(R.id.tv_right).performClick();
        Activity results = next(select);
        assertTrue(results instanceof NormalActivity);
        assertTrue(waitFor(() -> find(results, "实木茶几") != null));
        assertNull(find(results, "橡木三人沙发"));
        assertNotNull(find(results, "商品搜索结果"));

        // leaving the results closes the filter too; the keyword is kept as history
        ((NormalActivity) results).finishActivity();
        // Finishing the results must also finish the filter screen.
        advance(300);
        assertTrue(select.isFinishing());
        // A new filter screen shows the saved keyword in its history once the field is tapped.
        // Clearing the field and tapping that entry restores it.
        Activity again = start(GoodsSelectActivity.class, new Intent(app, GoodsSelectActivity.class));
        again.findViewById(R.id.edt_search_content).performClick();
        advance(100);
        assertTrue(again.findViewById(R.id.lay_history).isShown());
        type(again, R.id.edt_search_content, "");
        tap(again.findViewById(R.id.rv_history), "木");
        assertEquals("木", ((EditText) again.findViewById(R.id.edt_search_content)).getText().toString());
        tap(again, "离我最近");
        again.findViewById(R.id.tv_right).performClick();
        // The chosen sort reaches the results as sort "nearby" in the params extra.
        assertEquals("nearby", ((ReqStoreList) shadowOf(again).getNextStartedActivity().getParcelableExtra("params")).sort);

        // a factory's goods, as its page opens them; the specials, from the home page
        ReqStoreList req = new ReqStoreList();
        req.sid = "2";
        Activity factory = start(NormalActivity.class, new Intent(app, NormalActivity.class)
                .putExtra("params", req).putExtra("title", "雅居板式家具厂").putExtra("whitch", 8));
        assertTrue(waitFor(() -> find(factory, "推拉门衣柜") != null && find(factory, "板式双人床") != null));
        assertNull(find(factory, "实木茶几"));
        // A second main screen; its specials entry lists special goods only.
        MainActivity home = mainScreen(app);
        home.findViewById(R.id.lay_special).performClick();
        Activity specials = next(home);
        assertTrue(waitFor(() -> find(specials, "推拉门衣柜") != null && find(specials, "橡木三人沙发") != null));
        assertNull(find(specials, "实木茶几"));
    }

    @Test
    public void searchWithSuggestionsAndHistory() throws Exception {
        // Typing a keyword shows both goods and factory suggestions; a goods suggestion opens
        // results.
        MainActivity main = mainScreen(app);
        main.findViewById(R.id.home_search).performClick();
        Activity search = next(main);
        assertTrue(search instanceof SearchActivity);
        type(search, R.id.edit_search, "木");
        assertTrue(waitFor(() -> find(search, "胡桃木餐桌") != null && find(search, "华美实木家具厂") != null));
        tap(search, "胡桃木餐桌");
        Activity results = next(search);
        assertTrue(results instanceof SearchResultActivity);
        assertTrue(waitFor(() -> find(results, "胡桃木餐桌") != null));
        assertNull(find(results, "实木茶几"));
        tap(results, "胡桃木餐桌");
        // A result row opens detail id 2.
        assertEquals("2", shadowOf(results).getNextStartedActivity().getStringExtra("g_id"));

        // A new search screen lists the earlier search in its history.
        Activity again = start(SearchActivity.class, new Intent(app, SearchActivity.class));
        assertNotNull(find(again, "胡桃木餐桌"));
        // An empty search shows the empty-keyword message and starts nothing with a component; an
        // intent without one is allowed.
        type(again, R.id.edit_search, "");
        again.findViewById(R.id.btn_search).performClick();
        advance(300);
        assertNotNull(find(again, app.getString(R.string.search_content_cannot_be_empty)));
        Intent none = shadowOf(again).getNextStartedActivity();
        assertTrue(none == null || none.getComponent() == null);
    }

    @Test
    public void nineGoodsPhotosAtMostAndATitleIsNeeded() throws Exception {
        // Eleven pictures, with the Camera ones first.
        pictures("Camera", 8);
        pictures("Screenshots", 3);
        // Moves the first Camera row to the end of the list.
        Pictures.rows.add(Pictures.rows.remove(0)); // the oldest picture is a camera one
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        logIn("factory1");
        CreateProducActivity create = start(CreateProducActivity.class, new Intent(app, CreateProducActivity.class));
        PicsRecyclerView pics = create.findViewById(R.id.pics_rv);

        // the folders: all pictures (camera tile first), or one folder's
        ImageSelectActivity select = openSelector(create, pics);
        AbsListView grid = select.findViewById(R.id.grid_image);
        // Eleven pictures plus the extra tile.
        assertEquals(12, grid.getAdapter().getCount());
        // The last cell's path is recorded to check that switching folders and back restores the
        // same order.
        String oldest = ((ImageItem) grid.getAdapter().getItem(11)).path;
        tap(select, "所有图片");
        tap(select.findViewById(R.id.folder_list), "Screenshots");
        // A single folder shows only its own pictures, with no extra cell.
        assertEquals(3, grid.getAdapter().getCount());
        tap(select, "Screenshots");
        tap(select.findViewById(R.id.folder_list), "所有图片");
        assertEquals(oldest, ((ImageItem) grid.getAdapter().getItem(11)).path);
        // Positions 1 to 7 pick seven pictures, skipping the tile at 0.
        for (int i = 1; i <= 7; i++) {
            grid.performItemClick(null, i, i);
        }
        select.findViewById(R.id.tv_submit).performClick();
        backTo(create, selectorIntent, select);

        // seven chosen: two more at most
        select = openSelector(create, pics);
        grid = select.findViewById(R.id.grid_image);
        for (int i = 8; i <= 10; i++) {
            grid.performItemClick(null, i, i);
        }
        assertEquals("最多选择2张", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(2/2)", ((TextView) select.findViewById(R.id.tv_submit)).getText().toString());
        select.findViewById(R.id.tv_submit).performClick();
        backTo(create, selectorIntent, select);
        advance(100);
        // Nine cells once nine pictures are chosen.
        assertEquals(9, pics.getAdapter().getItemCount());
        // The child at index 1 of every cell must be hidden.
        for (int i = 0; i < pics.getChildCount(); i++) {
            assertFalse(((TextView) ((ViewGroup) pics.getChildAt(i)).getChildAt(1)).isShown());
        }

        // without a title the goods is refused and the screen stays; with one it is published
        type(create, R.id.create_pruduct_price, "99");
        create.findViewById(R.id.tv_right).performClick();
        assertTrue(waitFor(() -> "请填写商品名称".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(create.isFinishing());
        // a photo removed after the refusal is gone from the goods
        String removed = pics.getPics().get(8).title;
        ((ViewGroup) pics.getChildAt(8)).getChildAt(2).performClick();
        advance(100);
        type(create, R.id.create_pruduct_name, "九图茶几");
        create.findViewById(R.id.tv_right).performClick();
        assertTrue(waitFor(create::isFinishing));
        JSONObject mine = byName(new Api("factory1").get("User/Goods?p=1").getJSONArray("datas"), "九图茶几");
        assertEquals(8, mine.getJSONArray("goods_images").length());
        // Compares only the file name, the text after the last '/'; for example
        // ".../DCIM/Screenshots/p2.png" gives "p2.png".
        assertFalse(mine.getJSONArray("goods_images_url").toString().contains(removed.substring(removed.lastIndexOf('/') + 1)));
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void searchResultsArePaged() throws Exception {
        Api api = new Api("factory1");
        // Twelve goods sharing one keyword, more than a first page holds.
        for (int i = 1; i <= 12; i++) {
            api.post("User/Goods", "goods_name", "储物柜" + i, "goods_price", "100", "goods_image[]", "g1.png");
        }
        SearchResultActivity results = start(SearchResultActivity.class,
                new Intent(app, SearchResultActivity.class).putExtra("key", "储物柜"));
        RecyclerView.Adapter items = results.recyclerView.getIAdapter();
        // The first page brings ten items; scrolling to the end loads the remaining two.
        assertTrue(waitFor(() -> items.getItemCount() == 10));
        results.recyclerView.scrollBy(0, 10000);
        assertTrue(waitFor(() -> items.getItemCount() == 12));
        // A further scroll after everything is loaded must add nothing, so the count stays at
        // twelve.
        results.recyclerView.scrollBy(0, 10000);
        settle(500);
        assertEquals(12, items.getItemCount());
    }
}
