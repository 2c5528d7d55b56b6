/*
 * Tests how the app locates the device and its city, lets the user pick cities and areas, and
 * shows stores on maps, with Android's Geocoder replaced by the Places shadow. Tests seed places
 * through place or deviceAt, which add Address entries to the static Places.known list;
 * getFromLocation and getFromLocationName answer only from that list, and noPlacesYet empties it
 * before each test. deviceAt also grants fine-location permission and feeds a GPS location to the
 * shadow LocationManager. Outcomes are checked through the "location" preference store, the home
 * city label, toasts, and the intents and results that activities hand back.
 */
package com.meltedex.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.meltedex.seller.older.store.detail.StoreDetailActivity;
import com.meltedex.seller.ui.activity.AgentDetailActivity;
import com.meltedex.seller.ui.activity.AreaSelectActivity;
import com.meltedex.seller.ui.activity.BaseMapActivity;
import com.meltedex.seller.ui.activity.MainActivity;
import com.meltedex.seller.ui.activity.StoreInfoActivity;
import com.meltedex.seller.ui.activity.locationactivity.DotLocsActivity;
import com.meltedex.seller.ui.activity.locationactivity.LocationActivity;
import com.meltedex.seller.ui.activity.locationactivity.ShopDotLocsActivity;
import com.meltedex.seller.ui.activity.sectionactivity.CityListFragment;
import com.meltedex.seller.ui.activity.sectionactivity.CitySelectActivity;
import com.meltedex.seller.ui.receiver.MiPushReceiver;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.utils.permission.PermissionUtils;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The location, map, city and area jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTest.Places.class)
public class LocationTest extends AppTestBase {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A place Android's geocoder knows. */
    static Address place(double lat, double lng, String line) {
        Address a = new Address(Locale.CHINA);
        a.setAddressLine(0, line);
        a.setFeatureName(line);
        a.setLatitude(lat);
        a.setLongitude(lng);
        // Adding the address to the shared static list is what makes it visible to the shadow
        // geocoder. The stored object itself is returned, so deviceAt can still set its province,
        // city and sub-locality afterwards.
        Places.known.add(a);
        return a;
    }

    /** The device stands at lat/lng, and Android's geocoder knows the place as given. */
    static Address deviceAt(double lat, double lng, String province, String city, String line) {
        // The permission is granted and the GPS provider enabled before the location is simulated,
        // so code that checks either one first finds the device locatable.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation makes this reading the shadow LocationManager's latest location for the
        // GPS provider.
        shadowOf(lm).simulateLocation(fix);
        Address a = place(lat, lng, line);
        a.setAdminArea(province);
        a.setLocality(city);
        return a;
    }

    /** Android's geocoder on this test device: it knows the places the test gives it. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Static, so it is shared by every Places instance and every test in the run. place fills
         * it and noPlacesYet empties it.
         */
        static final List<Address> known = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            // Reporting a geocoder as present lets code that checks Geocoder.isPresent go on to
            // call the shadowed lookups.
            return true;
        }

        /** The known places, nearest first. */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            List<Address> found = new ArrayList<>(known);
            // Distance is the plain Euclidean difference in degrees, not a great-circle distance,
            // which is enough to rank test places. From (38.043, 114.502), the place at (38.024,
            // 114.535) is about 0.038 away and the one at (38.049, 114.561) about 0.059, so the
            // first is sorted ahead.
            found.sort(Comparator.comparingDouble(x -> Math.hypot(x.getLatitude() - lat, x.getLongitude() - lng)));
            // subList returns a view of the sorted copy, cut to at most max entries. With no known
            // places, or with max 0, the result is empty.
            return found.subList(0, Math.min(max, found.size()));
        }

        /** The known places whose address holds the query's last word. */
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // Only the text after the last space is matched; a query without spaces is matched
            // whole.
            String[] words = name.trim().split(" ");
            List<Address> found = new ArrayList<>();
            for (Address x : known) {
                // Matches come in the list's insertion order, not by distance. Once max are found,
                // no more are added, though the loop still visits the rest.
                if (x.getAddressLine(0).contains(words[words.length - 1]) && found.size() < max) {
                    found.add(x);
                }
            }
            return found;
        }
    }

    @Before
    public void noPlacesYet() {
        // Places.known is static, so without this clearing, places seeded by one test would still
        // answer geocoder calls in the next.
        Places.known.clear();
    }

    static SPUtil location() {
        // This is the store the app writes its located city into; the tests read cityId, cityName,
        // address, lat and cityupdate from it.
        return SPUtil.open(app(), "location");
    }

    static String homeCity(MainActivity main) {
        return ((TextView) main.findViewById(R.id.home_city)).getText().toString();
    }

    @Test
    public void theHomePageLocatesTheUserAndShowsTheServersCity() {
        deviceAt(38.874, 115.465, "河北省", "保定市", "河北省保定市竞秀区朝阳大街5号").setSubLocality("竞秀区");
        MainActivity main = RaiseTest.home();
        // The stored values are read only after the label shows the located city, so the lookup
        // has finished before the preferences are checked.
        assertTrue(waitFor(() -> "保定市".equals(homeCity(main))));
        assertEquals("567", location().getString("cityId"));
        assertEquals("保定市", location().getString("cityName"));
        // the address is kept from after the city (市) on
        assertEquals("竞秀区朝阳大街5号", location().getString("address"));
        assertEquals("38.874", location().getString("lat"));
        // cityupdate is only checked to be positive here; the half-hour test writes it directly to
        // control whether the factory list waits for a new location.
        assertTrue(location().getLong("cityupdate") > 0);
    }

    @Test
    public void aCityTheServerDoesNotServeIsAnsweredWithItsMessage() {
        deviceAt(22.54, 113.93, "广东省", "深圳市", "广东省深圳市南山区科技路1号").setSubLocality("南山区");
        MainActivity main = RaiseTest.home();
        // For an unserved city the toast comes first. The label still names the located city,
        // while cityId is stored as -1.
        assertTrue(waitFor(() -> "该地区未开放，请重新选择".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("深圳市", homeCity(main));
        assertEquals("-1", location().getString("cityId"));
        // cityName is awaited and then checked again after another 500 ms of settling, so a later
        // write that replaced it would fail the test.
        assertTrue(waitFor(() -> "深圳市".equals(location().getString("cityName"))));
        settle(500);
        assertEquals("深圳市", location().getString("cityName"));
    }

    /** Answers the permission requests the activity has open, as the user would. */
    static void answerPermissions(Activity activity, boolean grant) {
        // Only fragments of the PermissionUtils.RequestFragment type get the answer. Each receives
        // request code 1 and the single fine-location permission, whatever it actually asked for.
        for (android.app.Fragment f : activity.getFragmentManager().getFragments()) {
            if (f instanceof PermissionUtils.RequestFragment) {
                f.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                        new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
            }
        }
        advance(100);
    }

    static boolean factoriesShown(MainActivity main) {
        return findTextContaining(main.findViewById(R.id.container), "雅居板式家具厂") != null;
    }

    @Test
    public void theFactoriesWaitForACityOlderThanHalfAnHourAndDeniedLocationGivesTheDefaultCity() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The timestamp is set 31 × 60 × 1000 = 1,860,000 ms back, just past the half hour, so
        // opening the factory tab must not load at once.
        location().putLong("cityupdate", System.currentTimeMillis() - 31 * 60 * 1000L);
        MainActivity main = RaiseTest.home();
        main.findViewById(R.id.menu_two).performClick();
        settle(1500);
        // After 1500 ms the list is still empty because it is waiting on the location step; the
        // denial below is what lets it go on.
        assertFalse(factoriesShown(main));
        answerPermissions(main, false);
        assertTrue(waitFor(() -> factoriesShown(main)));
        main.findViewById(R.id.menu_one).performClick();
        // With location denied, the home tab shows the default city and stores cityId 566.
        assertEquals("石家庄市", homeCity(main));
        assertEquals("566", location().getString("cityId"));

        // a city set within the half hour: the factories load at once
        MainActivity again = RaiseTest.home();
        again.findViewById(R.id.menu_two).performClick();
        assertTrue(waitFor(() -> factoriesShown(again)));
    }

    @Test
    public void aPushLinkReachesTheRunningMainScreenWhichLocatesAgain() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = returningStart();
        settle(500);
        assertEquals("", location().getString("cityId"));
        // The device's place is set only after the main screen is up, so the city stored below can
        // only come from a lookup made after the push.
        deviceAt(38.874, 115.465, "河北省", "保定市", "河北省保定市竞秀区朝阳大街5号").setSubLocality("竞秀区");
        // the user taps a push that opens the factory list
        MiPushMessage message = new MiPushMessage();
        message.setContent("{\"page\":\"mydl//store/list\"}");
        new MiPushReceiver().onNotificationMessageClicked(app(), message);
        // assertSame shows that the push reached the running main screen rather than opening a
        // second one.
        assertSame(main, next(main));
        assertTrue(waitFor(() -> "567".equals(location().getString("cityId"))));
        assertEquals("保定市", location().getString("cityName"));
        assertEquals("竞秀区朝阳大街5号", location().getString("address"));
        assertTrue(waitFor(() -> factoriesShown(main)));
    }

    /** The city names of the A to Z rows with their letters, as the list shows them. */
    static String cityRows(Activity select) {
        StringBuilder rows = new StringBuilder();
        collectRows(select.findViewById(R.id.section_rv), rows);
        return rows.toString();
    }

    private static void collectRows(View v, StringBuilder rows) {
        // A header counts only while visible and is followed by a colon; names are followed by a
        // space. The expected "B:北京市 保定市 S:石家庄市 " shows one B for two cities, so the second B
        // row's header is hidden.
        if (v.getId() == R.id.section_header_tv && v.getVisibility() == View.VISIBLE) {
            rows.append(((TextView) v).getText()).append(':');
        } else if (v.getId() == R.id.section_name_tv) {
            rows.append(((TextView) v).getText()).append(' ');
        } else if (v instanceof ViewGroup && v.getId() != R.id.rv_hot && v.getId() != R.id.rv_recently) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectRows(((ViewGroup) v).getChildAt(i), rows);
            }
        }
    }

    @Test
    public void aCityPickedFromTheAToZListBecomesTheHomeCity() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = RaiseTest.home();
        main.findViewById(R.id.lay_city).performClick();
        Activity select = RaiseTest.nextScreen(main);
        assertTrue(waitFor(() -> cityRows(select).contains("石家庄市")));
        assertEquals("B:北京市 保定市 S:石家庄市 ", cityRows(select));
        RaiseTest.tap(select.findViewById(R.id.section_rv), "保定市");
        assertTrue(select.isFinishing());
        // Robolectric does not deliver the picker's result to main by itself. The test replays it
        // with the request intent main started and the code and data that select set.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertTrue(waitFor(() -> "保定市".equals(homeCity(main))));
        assertEquals("567", location().getString("cityId"));
        // the pick is kept: the list shows it among the recent cities
        main.findViewById(R.id.lay_city).performClick();
        Activity again = RaiseTest.nextScreen(main);
        assertTrue(waitFor(() -> findTextContaining(again.findViewById(R.id.rv_recently), "保定市") != null));
    }

    @Test
    public void theCityListShowsOnceAfterARotation() {
        ActivityController<CitySelectActivity> select = Robolectric.buildActivity(CitySelectActivity.class).setup();
        assertTrue(waitFor(() -> cityRows(select.get()).contains("石家庄市")));
        // recreate destroys and rebuilds the activity as a configuration change would. The count
        // then checks that the restored CityListFragment was not added a second time.
        select.recreate();
        assertTrue(waitFor(() -> cityRows(select.get()).contains("石家庄市")));
        assertEquals(1, select.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CityListFragment).count());
    }

    @Test
    public void aProfilesProvinceAndCityComeFromTheServersAreasKeptForLater() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // as the factory profile opens it
        Intent intent = new Intent(app(), AreaSelectActivity.class)
                .putExtras(new BUN().putString("province_id", "").putString("city_id", "").ok());
        AreaSelectActivity select = start(AreaSelectActivity.class, intent);
        View page = select.getWindow().getDecorView();
        assertTrue(waitFor(() -> findTextContaining(page, "河北省") != null));
        RaiseTest.tap(page, "河北省");
        assertTrue(RaiseTest.shows(select, "选择城市", "石家庄市", "保定市"));
        RaiseTest.tap(page, "保定市");
        assertTrue(select.isFinishing());
        Bundle picked = shadowOf(select).getResultIntent().getExtras();
        assertEquals("3 河北省 567 保定市", picked.getString("province_id") + " " + picked.getString("province_name") + " "
                + picked.getString("city_id") + " " + picked.getString("city_name"));

        // the next time the kept areas show at once; back goes from the cities to the provinces
        AreaSelectActivity again = start(AreaSelectActivity.class, intent);
        assertTrue(RaiseTest.shows(again, "北京市", "河北省"));
        RaiseTest.tap(again.getWindow().getDecorView(), "北京市");
        assertTrue(RaiseTest.shows(again, "选择城市"));
        // onBackPressed on the city page is expected to step back to the province list.
        // isFinishing staying false shows that the page took the back press instead of closing the
        // screen.
        again.onBackPressed();
        advance(100);
        assertTrue(RaiseTest.shows(again, "选择省份", "河北省"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void aShopPicksItsAddressOnTheMap() throws IOException {
        // Two places in the same city seed the geocoder: one at the shop's stored point and one
        // for the later search.
        place(38.024, 114.535, "石家庄市裕华区槐安东路20号");
        place(38.049, 114.561, "石家庄市长安区万达广场");
        logIn("shop1");
        StoreInfoActivity profile = start(StoreInfoActivity.class, new Intent(app(), StoreInfoActivity.class));
        assertTrue(waitFor(() -> RaiseTest.shows(profile, "槐安东路20号")));
        profile.findViewById(R.id.arrowview_address).performClick();
        Activity map = RaiseTest.nextScreen(profile);
        // The check's message is the actual activity, so a failure names the wrong screen.
        assertTrue(String.valueOf(map), map instanceof LocationActivity);
        TextView found = map.findViewById(R.id.tv_loc);
        TextView input = map.findViewById(R.id.edt_loc);
        // the map goes to the shop's point and names the place there
        assertEquals("石家庄市裕华区槐安东路20号", input.getText().toString());
        // tv_loc is filled by reverse geocoding the map's point, so it matches the seeded place
        // nearest that point.
        assertTrue(waitFor(() -> found.getText().toString().equals("石家庄市裕华区槐安东路20号")));
        // locating moves the map to where the device is
        deviceAt(38.043, 114.502, "河北省", "石家庄市", "石家庄市桥西区自强路1号");
        map.findViewById(R.id.location_iv).performClick();
        assertTrue(waitFor(() -> found.getText().toString().equals("石家庄市桥西区自强路1号")));
        // a search moves the map to the place found; its address is taken
        input.setText("万达广场");
        map.findViewById(R.id.img_right).performClick();
        assertTrue(waitFor(() -> found.getText().toString().equals("石家庄市长安区万达广场")));
        map.findViewById(R.id.img_use_loc).performClick();
        assertEquals("石家庄市长安区万达广场", input.getText().toString());
        map.findViewById(R.id.tv_action).performClick();
        // The save asks for confirmation in a dialog; its ensure button is what finishes the map
        // with a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        assertTrue(map.isFinishing());
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent,
                shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertTrue(RaiseTest.shows(profile, "石家庄市长安区万达广场"));
        // The server's copy is polled until it matches, and an IOException counts as not yet. The
        // check expects the searched place's coordinates, so the map point must be saved, not just
        // the text.
        assertTrue(waitFor(() -> {
            try {
                String agent = RaiseTest.call("Agent?id=1", null, new String[1]);
                return agent.contains("\"lat\":\"38.049\"") && agent.contains("\"lng\":\"114.561\"") && agent.contains("万达广场");
            } catch (IOException e) {
                return false;
            }
        }));
    }

    /** A finger tap at the middle of the view. */
    static void tapMiddle(View v) {
        // Half the width and height gives the centre in the view's own coordinates, which is what
        // dispatchTouchEvent takes.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up share one down time, and the up comes 50 ms later, so the pair reads as a
        // quick tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        advance(100);
    }

    /** Closes the window the map opened by itself, taps the marker under the map's middle and then its window. */
    static Intent openTheMarkerInTheMiddle(Activity map, String name) {
        assertTrue(waitFor(() -> RaiseTest.shows(map, name)));
        RaiseTest.tap(map.getWindow().getDecorView(), "关闭");
        assertFalse(RaiseTest.shows(map, name));
        // (a marker is there once the stores around the map's middle have come)
        assertTrue(waitFor(() -> {
            // Each poll taps again and then looks for the marker window, so the first tap after
            // the markers exist opens it.
            tapMiddle(map.findViewById(R.id.map_view));
            return RaiseTest.shows(map, name);
        }));
        RaiseTest.tap(map.getWindow().getDecorView(), name);
        // Tapping the marker window starts the detail page. Its intent is returned for the caller
        // to inspect, not launched.
        return shadowOf(map).getNextStartedActivity();
    }

    @Test
    public void factoriesAndShopsAroundTheDeviceAreMarkersThatOpenTheirPages() {
        // Each map opens after its own deviceAt call, so the stores around it are the ones near
        // that point.
        deviceAt(38.0510, 114.5230, "河北省", "石家庄市", "石家庄市长安区建设北大街1号");
        Intent store = openTheMarkerInTheMiddle(start(DotLocsActivity.class, new Intent(app(), DotLocsActivity.class)), "华美实木家具厂");
        // The factory marker leads to StoreDetailActivity with extra id, while the shop marker
        // below leads to AgentDetailActivity with extra agent_id.
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1", store.getStringExtra("id"));

        deviceAt(38.8740, 115.4650, "河北省", "保定市", "保定市竞秀区朝阳大街5号");
        Intent shop = openTheMarkerInTheMiddle(start(ShopDotLocsActivity.class, new Intent(app(), ShopDotLocsActivity.class)), "家和家具城");
        assertEquals(AgentDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("agent_id"));
    }

    @Test
    public void aShopsPlaceIsShownAndHandedToTheDevicesMapApp() {
        // as the shop's page opens it
        BaseMapActivity map = start(BaseMapActivity.class, new Intent(app(), BaseMapActivity.class).putExtras(new BUN()
                .putString("title", "安居家具店").putString("dst_name", "石家庄市裕华区槐安东路20号")
                .putString("dst_lat", "38.0240").putString("dst_lng", "114.5350").ok()));
        assertTrue(RaiseTest.shows(map, "安居家具店"));
        advance(100);
        LatLng centre = ((MapView) map.findViewById(R.id.bmapView)).getMap().getMapStatus().target;
        // dst_lat and dst_lng are passed as strings with a trailing zero, yet the centre reads
        // 38.024,114.535: joining doubles drops that zero, so this checks the parsed value.
        assertEquals("38.024,114.535", centre.latitude + "," + centre.longitude);
        RaiseTest.tap(map.getWindow().getDecorView(), "导航");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        Intent nav = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        // The geo URI gives the destination both as the point and in q in the
        // latitude,longitude(label) form; only the part up to the label's opening bracket is
        // checked.
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("geo:38.024,114.535?q=38.024,114.535("));
    }
}
