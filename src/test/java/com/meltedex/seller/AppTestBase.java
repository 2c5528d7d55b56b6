package com.meltedex.seller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v4.content.FileProvider;

import com.meltedex.seller.ui.activity.LoginActivity;
import com.meltedex.seller.ui.activity.MainActivity;
import com.meltedex.seller.ui.activity.SplashActivity;
import com.meltedex.seller.ui.mvp.model.UserInfo;
import com.torverio.app.BaseApplication;
import com.torverio.utils.SPUtil;
import com.utils.CrashHandler;
import com.utils.NetEngine;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.ShopServer;

/**
 * Runs the app under Robolectric against the replacement server (stubs/server), which the
 * seller.server setting points the app at.
 */
public abstract class AppTestBase {
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() {
        server = ShopServer.start(0);
        System.setProperty(NetEngine.SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(NetEngine.SERVER_PROPERTY);
    }

    /** Exceptions that reached the end of a thread (the app's CrashHandler hands them on to here). */
    protected static final List<Throwable> crashes = new CopyOnWriteArrayList<>();
    private static final List<Thread> crashedThreads = new CopyOnWriteArrayList<>();

    /**
     * Each test is a new process: the app's CrashHandler (a static) is installed anew, over a
     * handler that records what would end the process instead of ending the test JVM; FileProvider
     * forgets the previous test's folders.
     */
    @Before
    public void newProcess() throws Exception {
        Field handler = CrashHandler.class.getDeclaredField("instance");
        handler.setAccessible(true);
        handler.set(null, null);
        crashes.clear();
        crashedThreads.clear();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            crashes.add(e);
            crashedThreads.add(t);
        });
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** A crash of the app's main thread fails the test; others are printed. */
    @After
    public void noCrash() {
        for (int i = 0; i < crashes.size(); i++) {
            if (crashedThreads.get(i) == Looper.getMainLooper().getThread()) {
                throw new AssertionError("crashed", crashes.get(i));
            }
            crashes.get(i).printStackTrace();
        }
    }

    /** The app keeps process-wide state in statics; each test starts like a new process. */
    @After
    public void resetProcessState() throws Exception {
        Field bus = com.torverio.utils.RxBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        BaseApplication.liteOrm = null;
        NetEngine.client = null;
        NetEngine.retrofit = null;
        MApp.loggedIn = false;
        MainActivity.instance = null;
    }

    /** Lets the main looper and the background requests run until done() or the time is up. */
    protected static boolean waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** Lets the main looper and background requests run for the given real time. */
    protected static void settle(long millis) {
        long until = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The shown TextView under view whose text is text. */
    protected static TextView findText(View view, String text) {
        return findText(view, t -> text.contentEquals(t));
    }

    /** The shown TextView under view whose text contains text. */
    protected static TextView findTextContaining(View view, String text) {
        return findText(view, t -> t.toString().contains(text));
    }

    private static TextView findText(View view, java.util.function.Predicate<CharSequence> matches) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && matches.test(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The main screen, as a returning user's start reaches it: the splash, with the guide seen. */
    protected static MainActivity returningStart() {
        SPUtil.open(RuntimeEnvironment.getApplication(), "first_pref").putBoolean("isFirstIn", false);
        SplashActivity splash = start(SplashActivity.class, null);
        advance(2000);
        return (MainActivity) next(splash);
    }

    /** Logs in as name (password 123456) through the app's login screen, as a user does. */
    protected static void logIn(String name) {
        LoginActivity login = start(LoginActivity.class, null);
        logInOn(login, name);
        shadowOf(login.getApplication()).clearNextStartedActivities();
    }

    /** Logs in as name on a login screen the app opened; done when it closes with the user stored. */
    protected static void logInOn(Activity login, String name) {
        ((TextView) login.findViewById(R.id.login_user)).setText(name);
        ((TextView) login.findViewById(R.id.login_pwd)).setText("123456");
        login.findViewById(R.id.login_login).performClick();
        if (!waitFor(() -> login.isFinishing() && UserInfo.getLocalInfo() != null
                && name.equals(UserInfo.getLocalInfo().member_name))) {
            throw new AssertionError("not logged in as " + name);
        }
    }

    /** Goes to the guide's last page and taps its start button, as a new user does. */
    protected static void finishGuide(Activity guide) {
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        advance(100);
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.View start = ((android.view.ViewGroup) pager.getChildAt(i)).getChildAt(1);
            if (start != null && start.hasOnClickListeners()) {
                start.performClick();
                return;
            }
        }
        throw new AssertionError("no start button on the guide's last page");
    }

    /** The screens brought up since the test's last start(), for next() to hand an intent to a running one. */
    private static final List<ActivityController<?>> running = new ArrayList<>();

    /** Launches cls as a new start of the app does. */
    protected static <A extends Activity> A start(Class<A> cls, Intent intent) {
        running.clear();
        return launch(cls, intent);
    }

    private static <A extends Activity> A launch(Class<A> cls, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent);
        running.add(controller);
        return controller.setup().get();
    }

    /**
     * The activity the given one started last, brought up as Android would: a running activity that
     * the manifest declares singleTask receives the intent in onNewIntent.
     */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (from.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (ActivityController<?> c : running) {
                    if (c.get().getClass() == cls && !c.get().isFinishing()) {
                        c.newIntent(intent);
                        return c.get();
                    }
                }
            }
            return launch(cls, intent);
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
