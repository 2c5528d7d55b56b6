/*
 * Robolectric journeys through the account screens: each test drives real activities by clicking
 * views and typing into fields. It follows the intents they start into the next screen, and
 * afterwards checks what the app kept in the user record, the "login" and "COOKIE" preferences,
 * the labels and the logged-in flag. Screens opened from one another stay alive, so a test can
 * pause or resume an earlier screen, or hand a result back to it with receiveResult. WeChat
 * sign-in is driven through the static LoginApi.signedIn map, which is cleared after each test.
 */
package com.meltedex.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.utils.LoginApi;

import com.meltedex.seller.ui.activity.BasicWebActivity;
import com.meltedex.seller.ui.activity.CollectsActivity;
import com.meltedex.seller.ui.activity.EditStringActivity;
import com.meltedex.seller.ui.activity.FactoryInfoActivity;
import com.meltedex.seller.ui.activity.ForgetPwdActivity;
import com.meltedex.seller.ui.activity.GoodsManagerActivity;
import com.meltedex.seller.ui.activity.LoginActivity;
import com.meltedex.seller.ui.activity.MainActivity;
import com.meltedex.seller.ui.activity.MineActivity;
import com.meltedex.seller.ui.activity.MineCircleActivity;
import com.meltedex.seller.ui.activity.MoreActivity;
import com.meltedex.seller.ui.activity.MsgActivity;
import com.meltedex.seller.ui.activity.PersonInfoActivity;
import com.meltedex.seller.ui.activity.RaiseMineActivity;
import com.meltedex.seller.ui.activity.RegisterActivity;
import com.meltedex.seller.ui.activity.ResetPwdActivity;
import com.meltedex.seller.ui.activity.SmsLoginActivity;
import com.meltedex.seller.ui.activity.SplashActivity;
import com.meltedex.seller.ui.activity.StoreInfoActivity;
import com.meltedex.seller.ui.activity.VisitsActivity;
import com.meltedex.seller.ui.mvp.model.Label;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.meltedex.seller.ui.widget.common.ArrowRightView;
import com.torverio.utils.RxBus;
import com.torverio.utils.SPUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.Subscription;

/** Account and profile jobs, from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {

    /**
     * signedIn is static, so clearing it keeps a WeChat account set by one test out of the next
     * test's WeChat login.
     */
    @After
    public void signOutOfWechat() {
        LoginApi.signedIn = null;
    }

    // ------------------------------------------------------------------ helpers

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screen from's last started intent, brought up with its controller (to pause and resume it). */
    @SuppressWarnings("unchecked")
    static <A extends Activity> ActivityController<A> open(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call to open takes a
        // different started intent. The intent itself is passed to buildActivity so that the new
        // screen receives the same extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        try {
            // The cast is unchecked: if the caller's A does not match the started class, the error
            // only shows later, as a ClassCastException where the result is used.
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            // setup takes the screen through create, start, postCreate, resume and visible before
            // it is returned.
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** From the launcher (no first run) to the home page's avatar, which slides the personal centre down. */
    static ActivityController<MineActivity> openMine() {
        // The avatar click starts the personal centre, which open builds from the started intent;
        // settle(300) comes before the centre is returned to callers.
        Activity main = returningStart();
        main.findViewById(R.id.img_profile).performClick();
        ActivityController<MineActivity> mine = open(main);
        settle(300);
        return mine;
    }

    /** The login screen as the base screens' goToLoginActivity opens it. */
    static LoginActivity loginScreen() {
        // Built straight from an intent rather than by a click, so no earlier screen is waiting
        // for its result.
        return start(LoginActivity.class, new Intent(app(), LoginActivity.class));
    }

    static void logIn(String name, String pwd) {
        LoginActivity login = loginScreen();
        type(login, R.id.login_user, name);
        type(login, R.id.login_pwd, pwd);
        login.findViewById(R.id.login_login).performClick();
        // The login screen finishes only on success; with a wrong password it stays open and this
        // assertion fails.
        assertTrue(waitFor(login::isFinishing));
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Profile rows are ArrowRightView, read through its own getText rather than cast to TextView.
     */
    static String row(Activity a, int id) {
        return ((ArrowRightView) a.findViewById(id)).getText();
    }

    /** The screen tells the user msg (in a snackbar on it or a toast). */
    static boolean says(Activity a, String msg) {
        // Either channel counts: the text of the latest toast, or any view under the window's
        // decor view that shows msg.
        return waitFor(() -> msg.equals(ShadowToast.getTextOfLatestToast())
                || findText(a.getWindow().getDecorView(), msg) != null);
    }

    static void confirm() {
        // Presses the ensure button of the most recent dialog, so a dialog must already be open
        // when this is called.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
    }

    /** The screen from started last (permission requests left aside). */
    static String startedScreen(Activity from) {
        // Takes started intents until one names a component; intents without one, such as
        // permission requests, are skipped. Null means no intent with a component was waiting.
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) {
                return intent.getComponent().getClassName();
            }
        }
        return null;
    }

    static UserInfo stored() {
        // Null once the user record has been cleared, as after logout.
        return UserInfo.getLocalInfo();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void logInWithNameAndPasswordKeepsTheSessionAndTellsTheScreens() {
        List<Integer> events = new ArrayList<>();
        // Subscribed before anything runs so that every Integer event posted during login is
        // collected; the subscription ends as soon as login is over.
        Subscription bus = RxBus.getDefault().toObserverable(Integer.class).subscribe(events::add);
        ActivityController<MineActivity> mine = openMine();
        MineActivity me = mine.get();
        // Before login the centre shows the login/register prompt in place of a name and hides the
        // settings row.
        assertEquals("登录/注册", text(me, R.id.tv_name));
        assertEquals(View.GONE, me.findViewById(R.id.lay_settings).getVisibility());
        // Opening the centre starts no further screen on its own.
        assertNull(startedScreen(me));

        me.findViewById(R.id.img_avatar).performClick();
        Activity login = next(me);
        assertTrue(login instanceof LoginActivity);
        // Pausing the centre while login runs means the resume below has to pick up the new user,
        // as it would on returning from the login screen.
        mine.pause();
        type(login, R.id.login_user, "factory1");
        type(login, R.id.login_pwd, "123456");
        login.findViewById(R.id.login_login).performClick();
        assertTrue(waitFor(login::isFinishing));
        bus.unsubscribe();

        // Login keeps the member record, the name and password in "login", and the PHPSESSID
        // cookie that WebViewUtils.syncCookie later hands to web pages.
        assertEquals("factory1", stored().member_name);
        // member_type "1" is what factory registration also stores; shop accounts get "2".
        assertEquals("1", stored().member_type);
        assertEquals("factory1", SPUtil.open(app(), "login").getString("user_name"));
        assertEquals("123456", SPUtil.open(app(), "login").getString("pwd"));
        assertFalse(SPUtil.open(app(), "COOKIE").getString("PHPSESSID").isEmpty());
        // Both bus events, 3001 and 3002, must have been posted while logging in.
        assertTrue(events.contains(3001) && events.contains(3002));

        mine.resume();
        assertTrue(waitFor(() -> "factory1".equals(text(me, R.id.tv_name))));
        // A factory account sees product management and not the raise entry;
        // changePasswordFromTheSettings shows the opposite for a shop.
        assertEquals(View.VISIBLE, me.findViewById(R.id.lay_product_manage).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.lay_raise).getVisibility());
    }

    @Test
    public void registerFromTheLoginScreenAsAFactory() {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.login_register).performClick();
        // Peeked rather than taken, so next can still open the register screen, and the same
        // intent can later be answered through receiveResult.
        Intent request = shadowOf(login).peekNextStartedActivity();
        Activity register = next(login);
        assertTrue(register instanceof RegisterActivity);

        // The agreement and level texts each open BasicWebActivity with their page address in the
        // "url" extra.
        register.findViewById(R.id.register_agree_text).performClick();
        Intent page = shadowOf(register).getNextStartedActivity();
        assertEquals(BasicWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://seller.example/User/Index/xieyi.html", page.getStringExtra("url"));
        register.findViewById(R.id.register_level_text).performClick();
        page = shadowOf(register).getNextStartedActivity();
        assertEquals("http://seller.example/User/Index/jibie.html", page.getStringExtra("url"));

        // The account type has to be chosen before registering;
        // emptyFieldsWrongPasswordAndMissingLogin shows the refusal without it.
        register.findViewById(R.id.register_factory).performClick();
        type(register, R.id.register_user, "newfactory");
        type(register, R.id.register_pwd, "secret1");
        register.findViewById(R.id.register_register).performClick();
        // Registration asks for confirmation in a dialog before it goes ahead.
        confirm();
        assertTrue(waitFor(register::isFinishing));
        // RESULT_OK is the result that the login screen acts on further down.
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertEquals("newfactory", stored().member_name);
        assertEquals("1", stored().member_type);
        assertEquals("secret1", SPUtil.open(app(), "login").getString("pwd"));

        // Handing the register result to the login screen closes that screen too, so a successful
        // registration goes back past login.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerANewPhoneNumberAndANewWechatAccountAsShops() {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.img_other_login_sms).performClick();
        Activity sms = next(login);
        type(sms, R.id.tv_user_name, "13700000009");
        sms.findViewById(R.id.btn_get_code).performClick();
        // sentCode stays null until the code request has reached the server, so this wait covers
        // that round trip.
        assertTrue(waitFor(() -> server.sentCode("13700000009") != null));
        type(sms, R.id.tv_code, server.sentCode("13700000009"));
        sms.findViewById(R.id.btn_submmit).performClick();
        // This number has no account, so the SMS screen finishes and hands over to registration,
        // with the username filled in as M followed by the number.
        assertTrue(waitFor(sms::isFinishing));
        Activity register = next(sms);
        assertTrue(register instanceof RegisterActivity);
        assertEquals("M13700000009", text(register, R.id.register_user));
        // register_store picks the shop type, stored as member_type "2".
        register.findViewById(R.id.register_store).performClick();
        register.findViewById(R.id.register_register).performClick();
        confirm();
        assertTrue(waitFor(register::isFinishing));
        assertEquals("M13700000009", stored().member_name);
        assertEquals("13700000009", stored().member_mobile);
        assertEquals("2", stored().member_type);

        HashMap<String, Object> wechat = new HashMap<>();
        wechat.put("unionid", "wx-union-9");
        wechat.put("openid", "wx-open-9");
        wechat.put("nickname", "微信小店");
        // The WeChat login below takes this map as the signed-in account; its unionid is unknown,
        // so registration opens with the nickname as the username.
        LoginApi.signedIn = wechat;
        login = loginScreen();
        login.findViewById(R.id.img_other_login_wechat).performClick();
        assertTrue(waitFor(login::isFinishing));
        register = next(login);
        assertTrue(register instanceof RegisterActivity);
        assertEquals("微信小店", text(register, R.id.register_user));
        register.findViewById(R.id.register_store).performClick();
        register.findViewById(R.id.register_register).performClick();
        confirm();
        assertTrue(waitFor(register::isFinishing));
        assertEquals("微信小店", stored().member_name);
        assertEquals("wx-union-9", stored().member_wxunionid);
    }

    @Test
    public void smsLoginAndForgottenPassword() {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.img_other_login_sms).performClick();
        Activity sms = next(login);
        assertTrue(sms instanceof SmsLoginActivity);
        type(sms, R.id.tv_user_name, "13800000001");
        sms.findViewById(R.id.btn_get_code).performClick();
        TextView getCode = sms.findViewById(R.id.btn_get_code);
        // After a code request the button is disabled and counts down, with its text ending in the
        // seconds unit.
        assertTrue(waitFor(() -> !getCode.isEnabled() && getCode.getText().toString().endsWith("秒")));
        type(sms, R.id.tv_code, server.sentCode("13800000001"));
        sms.findViewById(R.id.btn_submmit).performClick();
        assertTrue(waitFor(sms::isFinishing));
        // This number belongs to factory1, so SMS login signs in to that account instead of going
        // on to registration.
        assertEquals("factory1", stored().member_name);

        // The login screen is still open under the finished SMS screen, so its forget link can be
        // used next.
        login.findViewById(R.id.login_forget).performClick();
        Activity forget = next(login);
        assertTrue(forget instanceof ForgetPwdActivity);
        type(forget, R.id.tv_user_name, "shop2");
        type(forget, R.id.tv_phone, "13900000004");
        forget.findViewById(R.id.btn_get_code).performClick();
        TextView forgetCode = forget.findViewById(R.id.btn_get_code);
        assertTrue(waitFor(() -> !forgetCode.isEnabled() && forgetCode.getText().toString().endsWith("秒")));
        type(forget, R.id.tv_code, server.sentCode("13900000004"));
        type(forget, R.id.tv_pwd, "newpass7");
        forget.findViewById(R.id.btn_submmit).performClick();
        assertTrue(waitFor(forget::isFinishing));
        // Logging in with the new password shows that the reset reached the server.
        logIn("shop2", "newpass7");
        assertEquals("shop2", stored().member_name);
    }

    @Test
    public void changePasswordFromTheSettings() {
        logIn("shop1", "123456");
        MineActivity mine = openMine().get();
        assertTrue(waitFor(() -> "shop1".equals(text(mine, R.id.tv_name))));
        // A shop account shows the raise entry and hides product management, the reverse of a
        // factory account.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.lay_raise).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.lay_product_manage).getVisibility());
        mine.findViewById(R.id.lay_com_profile).performClick();
        // For a shop the company profile row opens store info; for a factory the same row opens
        // factory info, as the personal centre test checks.
        assertEquals(StoreInfoActivity.class.getName(), startedScreen(mine));
        mine.findViewById(R.id.lay_settings).performClick();
        Activity more = next(mine);
        assertTrue(more instanceof MoreActivity);
        more.findViewById(R.id.arrowview_reset_pwd).performClick();
        Activity reset = next(more);
        assertTrue(reset instanceof ResetPwdActivity);

        type(reset, R.id.tv_old_pwd, "000000");
        type(reset, R.id.tv_new_pwd, "654321");
        reset.findViewById(R.id.btn_submmit).performClick();
        // A rejected old password leaves the screen open; only the old password is retyped for the
        // retry, and the new password stays in place.
        assertTrue(says(reset, "原密码不正确"));
        assertFalse(reset.isFinishing());
        type(reset, R.id.tv_old_pwd, "123456");
        reset.findViewById(R.id.btn_submmit).performClick();
        assertTrue(waitFor(reset::isFinishing));
        // The saved login password is replaced by the new one, which the login below then uses.
        assertEquals("654321", SPUtil.open(app(), "login").getString("pwd"));
        logIn("shop1", "654321");
    }

    @Test
    public void wechatBindingThenWechatLoginThenUnbinding() {
        logIn("factory2", "123456");
        MineActivity mine = openMine().get();
        assertTrue(waitFor(() -> "factory2".equals(text(mine, R.id.tv_name))));
        mine.findViewById(R.id.lay_profile).performClick();
        Activity person = next(mine);
        assertTrue(person instanceof PersonInfoActivity);
        // An unbound account shows the bind label on the WeChat row; binding switches it to
        // unbind.
        assertTrue(waitFor(() -> "绑定".equals(row(person, R.id.arrowview_wx))));

        HashMap<String, Object> wechat = new HashMap<>();
        wechat.put("unionid", "wx-union-f2");
        wechat.put("openid", "wx-open-f2");
        wechat.put("nickname", "李红微信");
        LoginApi.signedIn = wechat;
        person.findViewById(R.id.arrowview_wx).performClick();
        assertTrue(waitFor(() -> "解绑".equals(row(person, R.id.arrowview_wx))));

        // Clearing the local user makes this WeChat login a fresh one; the unionid is now bound,
        // so it signs in to factory2 with no registration screen.
        UserInfo.clear(app());
        LoginActivity login = loginScreen();
        login.findViewById(R.id.img_other_login_wechat).performClick();
        assertTrue(waitFor(login::isFinishing));
        assertEquals("factory2", stored().member_name);
        assertNull(startedScreen(login));

        // The personal info screen is still alive, so unbinding can be done from it after the
        // login above; the same WeChat account then counts as unknown and is sent to registration.
        person.findViewById(R.id.arrowview_wx).performClick();
        assertTrue(waitFor(() -> "绑定".equals(row(person, R.id.arrowview_wx))));
        login = loginScreen();
        login.findViewById(R.id.img_other_login_wechat).performClick();
        assertTrue(waitFor(login::isFinishing));
        assertEquals(RegisterActivity.class.getName(), startedScreen(login));
    }

    @Test
    public void personalCentreSignsInCountsMessagesAndOpensItsEntries() {
        logIn("factory1", "123456");
        MineActivity mine = openMine().get();
        assertTrue(waitFor(() -> "factory1".equals(text(mine, R.id.tv_name))));
        // The message badge is checked only after logging in, once it has become visible.
        assertTrue(waitFor(() -> mine.findViewById(R.id.circle_msg).getVisibility() == View.VISIBLE));

        mine.findViewById(R.id.lay_sign).performClick();
        // The first check-in of the day adds 5 points; a second on the same day is refused with a
        // different message.
        assertTrue(says(mine, "签到成功，积分+5"));
        mine.findViewById(R.id.lay_sign).performClick();
        assertTrue(says(mine, "今天已经签到过了"));

        // Earlier starts are discarded so that each startedScreen call below only sees the click
        // just made.
        shadowOf(mine).clearNextStartedActivities();
        // entries and screens are parallel arrays: each click must start the screen at the same
        // index, and the profile row and the avatar both open personal info.
        int[] entries = {R.id.img_msg, R.id.lay_collect, R.id.lay_circle, R.id.lay_com_profile, R.id.lay_raise,
                R.id.lay_product_manage, R.id.lay_settings, R.id.lay_visits, R.id.lay_profile, R.id.img_avatar};
        Class<?>[] screens = {MsgActivity.class, CollectsActivity.class, MineCircleActivity.class,
                FactoryInfoActivity.class, RaiseMineActivity.class, GoodsManagerActivity.class, MoreActivity.class,
                VisitsActivity.class, PersonInfoActivity.class, PersonInfoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            mine.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), startedScreen(mine));
        }
        // The back image finishes the centre itself rather than starting another screen.
        mine.findViewById(R.id.img_back).performClick();
        assertTrue(mine.isFinishing());
    }

    @Test
    public void profileAvatarAndFieldsAreSaved() throws Exception {
        logIn("factory2", "123456");
        MineActivity mine = openMine().get();
        assertTrue(waitFor(() -> "factory2".equals(text(mine, R.id.tv_name))));
        mine.findViewById(R.id.lay_profile).performClick();
        PersonInfoActivity person = (PersonInfoActivity) next(mine);
        assertTrue(waitFor(() -> "李红".equals(row(person, R.id.arrowview_contact))));
        assertEquals("factory2", row(person, R.id.arrowview_account));

        // rows and values are parallel; each row opens EditStringActivity, and its result is
        // handed back with receiveResult, which is how the row picks up the new value.
        int[] rows = {R.id.arrowview_contact, R.id.arrowview_email, R.id.arrowview_phone, R.id.arrowview_delegate};
        String[] values = {"李小红", "f2@example.com", "13600000002", "王经理"};
        for (int i = 0; i < rows.length; i++) {
            person.findViewById(rows[i]).performClick();
            Intent request = shadowOf(person).getNextStartedActivity();
            EditStringActivity edit = start(EditStringActivity.class, request);
            type(edit, R.id.edt_content, values[i]);
            edit.findViewById(R.id.tv_right).performClick();
            assertTrue(waitFor(edit::isFinishing));
            shadowOf(person).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
            assertEquals(values[i], row(person, rows[i]));
        }

        // Storage permissions are granted first, so the avatar click goes on to the picture
        // chooser dialog.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        person.findViewById(R.id.arrowview_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_pic).performClick();
        Intent pick = shadowOf(person).getNextStartedActivity();
        assertNotNull(pick);
        // A real 40x40 PNG is written so that the upload has image bytes to send; the screen only
        // gets its path, in the "select_result" list.
        File picture = new File(app().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getAbsolutePath());
        shadowOf(person).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        // Once the upload is done the stored avatar URL contains /user/u, and that value is kept
        // for the comparison below.
        assertTrue(waitFor(() -> stored().member_avatar_url.contains("/user/u")));
        String uploaded = stored().member_avatar_url;

        // A new centre and info screen are opened to show that the four edited fields and the
        // avatar outlast the screens that changed them.
        MineActivity again = openMine().get();
        again.findViewById(R.id.lay_profile).performClick();
        PersonInfoActivity reopened = (PersonInfoActivity) next(again);
        assertTrue(waitFor(() -> "李小红".equals(row(reopened, R.id.arrowview_contact))));
        assertEquals("f2@example.com", row(reopened, R.id.arrowview_email));
        assertEquals("13600000002", row(reopened, R.id.arrowview_phone));
        assertEquals("王经理", row(reopened, R.id.arrowview_delegate));
        assertEquals(uploaded, stored().member_avatar_url);
    }

    @Test
    public void logOutClearsSessionCookieUserAndLabels() {
        logIn("factory1", "123456");
        // A saved search label lets the test check that logout removes labels as well.
        Label.save("沙发", Label.TYPE_SEARCH);
        MineActivity mine = openMine().get();
        assertTrue(waitFor(() -> "factory1".equals(text(mine, R.id.tv_name))));
        mine.findViewById(R.id.lay_settings).performClick();
        Activity more = next(mine);
        more.findViewById(R.id.exit_view).performClick();
        // Logout is confirmed in a dialog; the settings screen then finishes and starts the login
        // screen.
        confirm();
        assertTrue(waitFor(more::isFinishing));
        assertEquals(LoginActivity.class.getName(), startedScreen(more));

        // Logout empties the saved name, password and session cookie, removes the user record and
        // resets MApp.loggedIn.
        assertEquals("", SPUtil.open(app(), "login").getString("user_name"));
        assertEquals("", SPUtil.open(app(), "login").getString("pwd"));
        assertEquals("", SPUtil.open(app(), "COOKIE").getString("PHPSESSID"));
        assertNull(stored());
        assertTrue(Label.getLabels(Label.TYPE_SEARCH).isEmpty());
        assertFalse(MApp.loggedIn);
        // With no user the centre hides settings again.
        MineActivity loggedOut = openMine().get();
        assertEquals(View.GONE, loggedOut.findViewById(R.id.lay_settings).getVisibility());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void emptyFieldsWrongPasswordAndMissingLogin() {
        LoginActivity login = loginScreen();
        type(login, R.id.login_user, "factory1");
        type(login, R.id.login_pwd, "");
        login.findViewById(R.id.login_login).performClick();
        // An empty password and a wrong one get different messages; neither stores the user or the
        // password.
        assertTrue(says(login, "用户名或密码为空"));
        type(login, R.id.login_pwd, "wrong1");
        login.findViewById(R.id.login_login).performClick();
        assertTrue(says(login, "用户名或密码错误"));
        assertFalse(login.isFinishing());
        assertNull(stored());
        assertEquals("", SPUtil.open(app(), "login").getString("pwd"));

        login.findViewById(R.id.login_register).performClick();
        Activity register = next(login);
        // The account type is checked before the username, so with neither filled in only the type
        // message shows.
        register.findViewById(R.id.register_register).performClick();
        assertTrue(says(register, "请选择家具厂或者家具店"));
        register.findViewById(R.id.register_store).performClick();
        register.findViewById(R.id.register_register).performClick();
        assertTrue(says(register, "请填写用户名"));

        login.findViewById(R.id.img_other_login_sms).performClick();
        Activity sms = next(login);
        type(sms, R.id.tv_user_name, "13800000001");
        type(sms, R.id.tv_code, "000000");
        sms.findViewById(R.id.btn_submmit).performClick();
        assertTrue(says(sms, "短信验证码不正确"));
        // A wrong code starts no registration screen.
        assertNull(startedScreen(sms));

        login.findViewById(R.id.login_forget).performClick();
        Activity forget = next(login);
        type(forget, R.id.tv_user_name, "shop1");
        forget.findViewById(R.id.btn_get_code).performClick();
        // Asking for a code with the phone field empty is refused.
        assertTrue(says(forget, "联系方式不能为空"));

        // No user is logged in here, so once a new password is present the submit sends the user
        // to the login screen.
        Activity reset = start(ResetPwdActivity.class, new Intent(app(), ResetPwdActivity.class));
        type(reset, R.id.tv_old_pwd, "123456");
        reset.findViewById(R.id.btn_submmit).performClick();
        assertTrue(says(reset, "请填写新密码"));
        type(reset, R.id.tv_new_pwd, "654321");
        reset.findViewById(R.id.btn_submmit).performClick();
        assertTrue(waitFor(() -> LoginActivity.class.getName().equals(startedScreen(reset))));

        // Logged out, check-in and messages open login directly, while the profile row first tells
        // the user to log in and then opens login.
        MineActivity mine = openMine().get();
        mine.findViewById(R.id.lay_sign).performClick();
        assertEquals(LoginActivity.class.getName(), startedScreen(mine));
        mine.findViewById(R.id.img_msg).performClick();
        assertEquals(LoginActivity.class.getName(), startedScreen(mine));
        mine.findViewById(R.id.lay_profile).performClick();
        assertTrue(says(mine, "请先登录"));
        assertEquals(LoginActivity.class.getName(), startedScreen(mine));
    }
}
