/*
 * Tests the settings screen and the update flow against the replacement server. On the settings
 * side it covers the push switch and its stored flags, the cache size and its clearing, the
 * hotline dial, the feedback form's checks and sending, a password change and logging out. The
 * update tests cover a cancelled download, a file that can't be written, a completed download that
 * opens the installer, a background download shown as a notification, and when an update is
 * offered at all. A start asks again only after the stored UpdateCacheTime is more than 12 hours
 * old, so the tests set it 13 hours back before each start that must ask; offer picks the update
 * dialog out of the shown dialogs by its title.
 */
package com.meltedex.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meltedex.seller.ui.activity.FeedBackActivity;
import com.meltedex.seller.ui.activity.LoginActivity;
import com.meltedex.seller.ui.activity.MainActivity;
import com.meltedex.seller.ui.activity.MineActivity;
import com.meltedex.seller.ui.activity.MoreActivity;
import com.meltedex.seller.ui.activity.ResetPwdActivity;
import com.meltedex.seller.ui.service.DownloadProgressService;
import com.meltedex.seller.ui.service.MyService;
import com.torverio.utils.FileUtils;
import com.torverio.utils.SPUtil;
import com.torverio.widget.CheckBoxLayout;
import com.torverio.widget.DataCleanView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings screen: push switch, cache, hotline, feedback, password, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends MiscTests {

    /**
     * Logs in and goes from the home page through the personal centre to settings.
     */
    private static MoreActivity openSettings(String user) {
        login(user);
        MainActivity main = startMain();
        MineActivity mine = openMine(main);
        mine.findViewById(R.id.lay_settings).performClick();
        return nextOf(mine, MoreActivity.class);
    }

    @Test
    public void pushSwitchCacheAndHotline() throws Exception {
        MoreActivity more = openSettings("factory1");
        SwitchCompat push = more.findViewById(R.id.cb_news);
        // The push switch starts on; one click pauses push, stored both under the PUSH preference
        // and as a paused flag in the mipush_standin preferences.
        assertTrue(push.isChecked());
        push.performClick();
        assertTrue(SPUtil.open(more, "PUSH").getBoolean("isPaused"));
        assertTrue(more.getSharedPreferences("mipush_standin", 0).getBoolean("paused", false));
        // A 300 KB file in the cache dir gives the cleaner a size above 0KB to show.
        try (FileOutputStream out = new FileOutputStream(new File(more.getCacheDir(), "junk.bin"))) {
            out.write(new byte[300 * 1024]);
        }
        // A new settings screen reads the stored state again, so the switch shows off.
        MoreActivity again = start(MoreActivity.class, null);
        assertFalse(((SwitchCompat) again.findViewById(R.id.cb_news)).isChecked());
        DataCleanView cleaner = again.findViewById(R.id.data_cleaner);
        // The size text is the cleaner's second child view.
        TextView size = (TextView) cleaner.getChildAt(1);
        assertTrue(waitFor(() -> size.getText().toString().endsWith("KB") && !size.getText().toString().equals("0KB")));
        cleaner.performClick();
        // Clearing takes effect only after the confirm dialog, and the size then reads 0KB.
        clickIn(latestDialog(), R.id.confirm);
        assertTrue(waitFor(() -> size.getText().toString().equals("0KB")));

        again.findViewById(R.id.tv_service).performClick();
        // The hotline opens the dialer with ACTION_DIAL rather than placing a call.
        Intent dial = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        bindable(MyService.class);
        // a download cancelled on its way opens no installer
        MainActivity first = startMain();
        assertTrue(waitFor(SettingsTest::offered));
        synchronized (server.lock()) {
            clickIn(offer(), R.id.btn_ensure);
            settle(500);
            clickIn(latestDialog(), R.id.btn_cancel);
        }
        settle(1000);
        // Every start the cancelled download caused is drained, and none may be the ACTION_VIEW
        // that opens the installer.
        for (Intent started; (started = shadowOf(first).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_VIEW, started.getAction());
        }

        // a file that can't be written closes the dialog and says so
        File apk = FileUtils.getAppFile(first, "app.apk");
        // A directory at the apk's path makes the file unwritable; the assertion checks it was
        // created, and it is deleted once the failure is seen.
        assertTrue(apk.mkdirs());
        // Thirteen hours back passes the 12-hour window, so the next start asks the server again.
        SPUtil.open(first, "UpdateCache").putLong("UpdateCacheTime", System.currentTimeMillis() - 13 * 3600 * 1000L);
        startMain();
        assertTrue(waitFor(SettingsTest::offered));
        Dialog refused = offer();
        clickIn(refused, R.id.btn_ensure);
        // The progress dialog replaces the offer, and on the failure it closes with a 下载失败 toast.
        assertTrue(waitFor(() -> latestDialog() != refused));
        Dialog failing = latestDialog();
        assertTrue(waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(failing.isShowing());
        assertTrue(apk.delete());

        SPUtil.open(first, "UpdateCache").putLong("UpdateCacheTime", System.currentTimeMillis() - 13 * 3600 * 1000L);
        MainActivity main = startMain();
        assertTrue(waitFor(SettingsTest::offered));
        Dialog offer = offer();
        clickIn(offer, R.id.btn_ensure);
        // The latest toast goes into the failure message in case the download dialog never
        // appears.
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> latestDialog() != offer));
        Dialog progress = latestDialog();
        assertEquals("正在下载", ((TextView) progress.findViewById(R.id.tv_title)).getText().toString());
        // A one-element array lets the lambda hand out the start it consumed.
        Intent[] install = new Intent[1];
        assertTrue(waitFor(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction())));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("app.apk", install[0].getData().getLastPathSegment());
        // ISO-8859-1 maps each byte to one char, so the zip signature "PK" can be searched in the
        // raw bytes.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.ISO_8859_1).contains("PK"));
        assertFalse(progress.isShowing());
    }

    @Test
    public void backgroundDownloadNotifiesThenOffersTheInstaller() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        bindable(MyService.class);
        bindable(DownloadProgressService.class);
        MainActivity main = startMain();
        assertTrue(waitFor(SettingsTest::offered));
        offer().findViewById(R.id.btn_ensure).performClick();
        Dialog progress = latestDialog();
        // The progress dialog's ensure button sends the download to the background and closes the
        // dialog.
        progress.findViewById(R.id.btn_ensure).performClick();
        assertFalse(progress.isShowing());
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download posts its notification under id 7, and its content intent becomes the
        // installer's ACTION_VIEW once the file is done.
        assertTrue(waitFor(() -> shadowOf(nm).getNotification(7) != null));
        assertTrue(waitFor(() -> Intent.ACTION_VIEW.equals(
                shadowOf(shadowOf(nm).getNotification(7).contentIntent).getSavedIntent().getAction())));
        Intent open = shadowOf(shadowOf(nm).getNotification(7).contentIntent).getSavedIntent();
        // The finished notification carries a progress max of 0.
        assertEquals(0, shadowOf(nm).getNotification(7).extras.getInt(NotificationCompat.EXTRA_PROGRESS_MAX));
        assertEquals("app.apk", open.getData().getLastPathSegment());
        assertTrue(FileUtils.getAppFile(main, "app.apk").length() > 0);
    }

    @Test
    public void feedbackIsSent() {
        MoreActivity more = openSettings("factory1");
        more.findViewById(R.id.arrowview_feedback).performClick();
        FeedBackActivity feedback = nextOf(more, FeedBackActivity.class);
        // The server's feedback count is read before sending, so exactly one new entry must
        // appear.
        int before = server.sizes().get("feedback");
        ((CheckBoxLayout) feedback.findViewById(R.id.rbtn_two)).setChecked(true);
        ((EditText) feedback.findViewById(R.id.edt_content)).setText("列表加载慢");
        ((EditText) feedback.findViewById(R.id.edt_contact)).setText("13800000000");
        feedback.findViewById(R.id.btn_submmit).performClick();
        // A successful send finishes the form.
        assertTrue(waitFor(feedback::isFinishing));
        assertEquals(before + 1, (int) server.sizes().get("feedback"));
    }

    @Test
    public void passwordChangeThenLogout() {
        MoreActivity more = openSettings("shop2");
        more.findViewById(R.id.arrowview_reset_pwd).performClick();
        ResetPwdActivity reset = nextOf(more, ResetPwdActivity.class);
        ((TextView) reset.findViewById(R.id.tv_old_pwd)).setText("123456");
        ((TextView) reset.findViewById(R.id.tv_new_pwd)).setText("654321");
        reset.findViewById(R.id.btn_submmit).performClick();
        assertTrue(waitFor(reset::isFinishing));
        // The new password is stored in the login preferences, and logging out empties it to "".
        assertEquals("654321", SPUtil.open(reset, "login").getString("pwd"));

        more.findViewById(R.id.exit_view).performClick();
        Dialog confirm = latestDialog();
        clickIn(confirm, R.id.btn_ensure);
        assertTrue(waitFor(more::isFinishing));
        assertTrue(nextOf(more, LoginActivity.class) != null);
        assertEquals("", SPUtil.open(more, "login").getString("pwd"));
    }

    /** The text of the message bar the screen shows last (BaseActivity.show). */
    private static String shown(Activity a) {
        // Collects every snackbar text view depth-first and returns the last one in tree order, or
        // null if there is none.
        advance(100);
        List<TextView> bars = new ArrayList<>();
        collect(a.getWindow().getDecorView(), bars);
        return bars.isEmpty() ? null : bars.get(bars.size() - 1).getText().toString();
    }

    private static void collect(View v, List<TextView> out) {
        if (v.getId() == R.id.snackbar_text) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void feedbackIsCheckedBeforeItIsSent() {
        FeedBackActivity form = start(FeedBackActivity.class, null);
        int before = server.sizes().get("feedback");
        EditText content = form.findViewById(R.id.edt_content);
        EditText contact = form.findViewById(R.id.edt_contact);
        View submit = form.findViewById(R.id.btn_submmit);
        content.setText("很好用");
        contact.setText("13800000000");
        submit.performClick();
        // The checks run in this order: type chosen, content not blank (spaces alone count as
        // blank), content at most 300 characters, contact given.
        assertEquals("请选择类型", shown(form));
        ((CheckBoxLayout) form.findViewById(R.id.rbtn_one)).setChecked(true);
        content.setText("   ");
        submit.performClick();
        assertEquals("内容不能为空", shown(form));
        // An array of 301 '\0' chars, each replaced, gives a content of 301 characters, one over
        // the limit.
        content.setText(new String(new char[301]).replace('\0', '字'));
        submit.performClick();
        assertEquals("内容不能超过300字", shown(form));
        content.setText("很好用");
        contact.setText("");
        submit.performClick();
        assertEquals("请填写联系方式", shown(form));
        contact.setText("13800000000");
        submit.performClick();
        // Without a login the server's reply is shown, the form stays open and no feedback is
        // stored.
        assertTrue(waitFor(() -> "请先登录".equals(shown(form))));
        assertFalse(form.isFinishing());
        assertEquals(before, (int) server.sizes().get("feedback"));
    }

    /** The update offer on screen, if any. */
    private static Dialog offer() {
        // Returns the first shown dialog that is still showing and whose tv_title reads 更新提醒, or
        // null.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View title = d.findViewById(R.id.tv_title);
            if (d.isShowing() && title instanceof TextView && "更新提醒".equals(((TextView) title).getText().toString())) {
                return d;
            }
        }
        return null;
    }

    private static boolean offered() {
        return offer() != null;
    }

    /** A start asks the server at most every 12 hours; a start doesn't offer a skipped version again, a click on the version does. */
    @Test
    public void updateIsOfferedOnlyForANewerVersion() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // At versionCode 2 neither a start nor a manual check offers an update, while at 1 one is
        // offered, so the server's version is newer than 1 but not than 2.
        installed.versionCode = 2;
        startMain();
        settle(500);
        assertFalse(offered());
        MoreActivity more = start(MoreActivity.class, null);
        more.findViewById(R.id.checkupdate_view).performClick();
        assertTrue(waitFor(() -> latestDialog() != null && latestDialog().findViewById(R.id.toast) != null));
        assertEquals("无可用更新", ((TextView) latestDialog().findViewById(R.id.toast)).getText().toString());
        latestDialog().dismiss();

        installed.versionCode = 1;
        // This start comes within 12 hours of the previous ask, so nothing is offered even at
        // version 1.
        startMain();
        settle(500);
        assertFalse(offered());
        SPUtil.open(app, "UpdateCache").putLong("UpdateCacheTime", System.currentTimeMillis() - 13 * 3600 * 1000L);
        startMain();
        assertTrue(waitFor(SettingsTest::offered));
        Dialog offer = offer();
        ((CheckBoxLayout) offer.findViewById(R.id.checkbox_is_check)).setChecked(true);
        clickIn(offer, R.id.btn_cancel);
        assertFalse(offer.isShowing());

        SPUtil.open(app, "UpdateCache").putLong("UpdateCacheTime", System.currentTimeMillis() - 13 * 3600 * 1000L);
        startMain();
        settle(500);
        // After the window has passed, a start still doesn't offer the skipped version, but the
        // manual check does.
        assertFalse(offered());
        more.findViewById(R.id.checkupdate_view).performClick();
        assertTrue(waitFor(SettingsTest::offered));
    }
}
