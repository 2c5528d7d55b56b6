package com.meltedex.seller;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.meltedex.seller.ui.activity.MainActivity;
import com.meltedex.seller.ui.activity.MineActivity;
import com.meltedex.seller.ui.activity.SplashActivity;
import com.torverio.utils.SPUtil;
import com.utils.NetEngine;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the settings, messages, push and web tests. */
public abstract class MiscTests extends AppTestBase {

    /** Logs in on the server through the app's client (the session cookie lands where the app keeps it) and keeps the login as LoginPresenter does. */
    protected static void login(String name) {
        assertTrue(NetEngine.getService().login(name, "123456").toBlocking().first().status == 1);
        SPUtil sp = SPUtil.open(RuntimeEnvironment.getApplication(), "login");
        sp.putString("user_name", name);
        sp.putString("pwd", "123456");
    }

    /** A returning user's start: splash -> main screen. */
    protected static MainActivity startMain() {
        MainActivity main = returningStart();
        advance(100);
        return main;
    }

    /** The home page's avatar opens the personal centre; waits until it shows the logged-in user. */
    protected static MineActivity openMine(MainActivity main) {
        main.findViewById(R.id.img_profile).performClick();
        MineActivity mine = (MineActivity) next(main);
        assertTrue(waitFor(() -> mine.findViewById(R.id.lay_settings).getVisibility() == View.VISIBLE));
        return mine;
    }

    /** Lets bindService reach a real instance of the app's service, as Android does. */
    protected static <S extends Service> S bindable(Class<S> cls) {
        S service = Robolectric.buildService(cls).create().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(RuntimeEnvironment.getApplication(), cls), service.onBind(intent));
        return service;
    }

    protected static View clickIn(Dialog dialog, int id) {
        View v = dialog.findViewById(id);
        v.performClick();
        advance(300);
        return v;
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static <A extends Activity> A nextOf(Activity from, Class<A> cls) {
        Activity a = next(from);
        assertTrue("expected " + cls.getSimpleName() + " but got " + a, cls.isInstance(a));
        return cls.cast(a);
    }
}
