/*
 * Drives the app under Robolectric from the splash screen. On a first run the splash hands over to
 * a four-page guide, and finishing the guide opens the main screen, where each bottom menu button
 * changes which fragment is visible in the container. A later splash start goes straight to the
 * main screen. A second test recreates the main screen and checks that exactly one tab fragment is
 * visible afterwards. Both tests rely on the base class's start, advance and next helpers and on
 * shown to read the visible tab.
 */
package com.meltedex.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.meltedex.seller.ui.activity.GuidActivity;
import com.meltedex.seller.ui.activity.MainActivity;
import com.meltedex.seller.ui.activity.SplashActivity;
import com.meltedex.seller.ui.fragment.GoodsFragment;
import com.meltedex.seller.ui.fragment.HomeFragment;
import com.meltedex.seller.ui.fragment.StoreFragment;
import com.meltedex.seller.ui.fragment.TabStoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start job: splash, the guide on a first run, then the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    /**
     * Answers the first fragment in the container that is added and not hidden, or null when there
     * is none; an instanceof check on null simply fails the assertion.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void firstRunShowsTheGuideThenTheMainTabs() {
        SplashActivity splash = start(SplashActivity.class, null);
        // The splash is expected to have moved on once 2000 ms have been advanced; the guide
        // appears here because this is the first start.
        advance(2000);
        Activity guide = next(splash);
        assertTrue(guide instanceof GuidActivity);
        // The splash finishes itself, so Back from the guide cannot return to it.
        assertTrue(splash.isFinishing());

        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        finishGuide(guide);
        Activity main = next(guide);
        assertTrue(main instanceof MainActivity);

        MainActivity mainActivity = (MainActivity) main;
        advance(100);
        assertTrue(shown(mainActivity) instanceof HomeFragment);
        mainActivity.findViewById(R.id.menu_two).performClick();
        advance(100);
        assertTrue(shown(mainActivity) instanceof StoreFragment);
        mainActivity.findViewById(R.id.menu_three).performClick();
        advance(100);
        assertTrue(shown(mainActivity) instanceof GoodsFragment);
        mainActivity.findViewById(R.id.menu_four).performClick();
        advance(100);
        assertTrue(shown(mainActivity) instanceof TabStoreFragment);
        // The main menu button is expected to bring up the same fragment type as the third button.
        mainActivity.findViewById(R.id.menu_main).performClick();
        advance(100);
        assertTrue(shown(mainActivity) instanceof GoodsFragment);
        mainActivity.findViewById(R.id.menu_one).performClick();
        advance(100);
        assertTrue(shown(mainActivity) instanceof HomeFragment);

        // The same splash start again, but the guide was finished earlier in this test, so the
        // splash must lead straight to the main screen.
        SplashActivity again = start(SplashActivity.class, null);
        advance(2000);
        assertTrue(next(again) instanceof MainActivity);
    }

    @Test
    public void afterARotationOnlyOneTabIsShown() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        advance(100);
        main.recreate();
        advance(100);
        // Counted by hand rather than through shown, which stops at the first match and could not
        // reveal a second visible tab left over from the recreated screen.
        int shown = 0;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container && f.isAdded() && !f.isHidden()) {
                shown++;
            }
        }
        assertEquals(1, shown);
        assertTrue(shown(main.get()) instanceof HomeFragment);
    }
}
