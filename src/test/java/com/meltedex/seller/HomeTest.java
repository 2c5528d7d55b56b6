package com.meltedex.seller;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltedex.seller.ui.activity.LoginActivity;
import com.meltedex.seller.ui.activity.MainActivity;
import com.meltedex.seller.ui.activity.SplashActivity;
import com.meltedex.seller.ui.activity.VisitsActivity;
import com.torverio.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens through their presenters, ApiService and the replacement server, and back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    @Test
    public void homePageShowsTheServersAdsAndCircles() {
        Activity main = returningStart();
        View page = main.getWindow().getDecorView();
        // slot 1 (banner), each place of slots 2 to 5 and the official circles, as the seed data has them
        for (String text : new String[] {"华美实木家具厂", "雅居板式", "家和家具城", "软装搭配", "衣柜定制众筹", "￥2980", "家具设计", "经营交流"}) {
            assertTrue(text, waitFor(() -> findText(page, text) != null));
        }
        // and no layout's sample text
        for (String text : new String[] {"标题", "副标题", "众筹商品", "￥0"}) {
            assertNull(text, findText(page, text));
        }
    }

    @Test
    public void aMemberScreenWithoutASessionOffersTheLogin() {
        Activity visits = start(VisitsActivity.class, new Intent(RuntimeEnvironment.getApplication(), VisitsActivity.class));
        View page = visits.getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(page, "您还没有登录") != null));
        // an answer ending the state, then one asking for the login again: the prompt stays
        ((VisitsActivity) visits).onError(0, null);
        ((VisitsActivity) visits).onError(5, null);
        advance(1000);
        assertNotNull(findText(page, "您还没有登录"));
        TextView login = findText(page, "请先登录");
        assertNotNull(login);
        login.performClick();
        Activity next = next(visits);
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
    }
}
