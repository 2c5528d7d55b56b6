/*
 * Tests the message list, message pages, unread badge and push handling against the test server
 * with real logins. One test sends a card message from shop1 and then, as factory1, reads, opens,
 * deletes and swipes messages in the list. rows and text read the screen between these steps.
 * tapNotification hands a push content string to the app's receiver and returns the intent the
 * application then started; the two push tests check that intent for each kind of link.
 */
package com.meltedex.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.meltedex.seller.older.store.detail.StoreDetailActivity;
import com.meltedex.seller.ui.activity.AgentDetailActivity;
import com.meltedex.seller.ui.activity.MainActivity;
import com.meltedex.seller.ui.activity.MineActivity;
import com.meltedex.seller.ui.activity.MsgActivity;
import com.meltedex.seller.ui.activity.MsgConentActivity;
import com.meltedex.seller.ui.activity.PayWebActivity;
import com.meltedex.seller.ui.fragment.StoreFragment;
import com.meltedex.seller.ui.receiver.MiPushReceiver;
import com.utils.NetEngine;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Messages (listed, read, the sender's page, deleted, the unread badge) and push. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends MiscTests {

    /** The message rows the list shows, top first (once its animations have run). */
    private static List<View> rows(MsgActivity list) {
        advance(500);
        List<View> out = new ArrayList<>();
        ViewGroup recycler = list.findViewById(R.id.iRecyclerView);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // Only children that hold a lay_body view count as message rows; other children of the
            // recycler are left out.
            View body = recycler.getChildAt(i).findViewById(R.id.lay_body);
            if (body != null) {
                out.add(recycler.getChildAt(i));
            }
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void messagesAreListedReadAndDeleted() {
        login("shop1");
        // The message is sent while logged in as shop1, before switching to factory1. Status 1 is
        // the success answer, the same one login checks.
        assertEquals(1, NetEngine.getService().sendMessage("1", 3, "交换名片", "张伟想与您交换名片").toBlocking().first().status);
        login("factory1");
        MainActivity main = startMain();
        assertTrue(waitFor(() -> MApp.loggedIn));
        MineActivity mine = openMine(main);
        assertTrue(waitFor(() -> mine.findViewById(R.id.circle_msg).getVisibility() == View.VISIBLE));

        mine.findViewById(R.id.img_msg).performClick();
        MsgActivity list = nextOf(mine, MsgActivity.class);
        // The list shows three rows: the card just sent plus two the server already held. The
        // titles checked below are the card, 合作咨询 and 欢迎使用.
        assertTrue(waitFor(() -> rows(list).size() == 3));
        // stored is the server's message count before any deletion; the swipe step later expects
        // it to be two lower, one for each deletion.
        int stored = server.sizes().get("messages");

        // the newest, the card from shop1: read, then the sender's shop
        rows(list).get(0).findViewById(R.id.lay_body).performClick();
        MsgConentActivity card = nextOf(list, MsgConentActivity.class);
        assertTrue(waitFor(() -> text(card, R.id.tv_msg_title).equals("交换名片")));
        assertTrue(text(card, R.id.tv_desc).contains("shop1"));
        assertEquals("张伟想与您交换名片", text(card, R.id.tv_content));
        card.findViewById(R.id.tv_check).performClick();
        Intent sender = shadowOf(card).getNextStartedActivity();
        assertEquals(AgentDetailActivity.class.getName(), sender.getComponent().getClassName());
        assertEquals("1", sender.getStringExtra("agent_id"));
        card.finish();

        // the second one deleted on its page
        rows(list).get(1).findViewById(R.id.lay_body).performClick();
        MsgConentActivity second = nextOf(list, MsgConentActivity.class);
        assertTrue(waitFor(() -> text(second, R.id.tv_msg_title).equals("合作咨询")));
        second.findViewById(R.id.tv_right).performClick();
        clickIn(latestDialog(), R.id.btn_ensure);
        assertTrue(waitFor(second::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        // Robolectric does not pass the finished page's result to the list, so the test delivers
        // RESULT_OK itself; after that the list is expected to drop to two rows.
        shadowOf(list).receiveResult(new Intent(list, MsgConentActivity.class), Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> rows(list).size() == 2));
        assertEquals("交换名片", ((TextView) rows(list).get(0).findViewById(R.id.tv_content)).getText().toString());

        // swiped away from the list
        rows(list).get(0).findViewById(R.id.tv_del).performClick();
        assertTrue(waitFor(() -> rows(list).size() == 1 && server.sizes().get("messages") == stored - 2));

        // the last unread one read, then the badge is gone
        rows(list).get(0).findViewById(R.id.lay_body).performClick();
        MsgConentActivity welcome = nextOf(list, MsgConentActivity.class);
        assertTrue(waitFor(() -> text(welcome, R.id.tv_msg_title).equals("欢迎使用")));
        welcome.finish();
        list.finish();
        // Under Robolectric, finishing the activities above does not resume the personal centre,
        // so onResume is called directly to let it refresh the badge.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(mine);
        assertTrue(waitFor(() -> mine.findViewById(R.id.circle_msg).getVisibility() == View.GONE));
    }

    /** The push service's part: the user taps a notification whose content is given. */
    private static Intent tapNotification(String content) {
        MiPushMessage message = new MiPushMessage();
        message.setContent(content);
        // setNotified(true) marks the message as a shown notification, the kind that
        // onNotificationMessageClicked handles.
        message.setNotified(true);
        new MiPushReceiver().onNotificationMessageClicked(RuntimeEnvironment.getApplication(), message);
        // The intent is taken from the application because the receiver is given that context. A
        // null result means the content started nothing, as the "not json" case expects.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pushFollowsTheUserAndOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        advance(100);
        // Push registration is confirmed through its log line after 100 ms have let it run.
        assertTrue(ShadowLog.getLogsForTag("MipushHandler").stream().anyMatch(l -> "推送服务注册成功".equals(l.msg)));
        startMain();
        // Before login the app is subscribed only to the visitor topic.
        assertEquals(Arrays.asList("meltedex_seller_visitor"), MiPushClient.getAllTopic(app));

        login("factory1");
        startMain();
        assertTrue(waitFor(() -> MApp.loggedIn));
        // settle(9000) gives the post-login push changes time to run; the waits then expect the
        // alias meltedex_1 and the store topic in place of the visitor one.
        settle(9000);
        assertTrue(waitFor(() -> MiPushClient.getAllAlias(app).contains("meltedex_1")));
        assertTrue(waitFor(() -> Arrays.asList("meltedex_seller_store").equals(MiPushClient.getAllTopic(app))));
        assertTrue(ShadowLog.getLogsForTag("MipushHandler").stream().anyMatch(l -> "设置别名成功：meltedex_1".equals(l.msg)));

        Intent open = tapNotification("{\"page\":\"http://shop.example/User/RaiseOrder/list.html\"}");
        PayWebActivity page = (PayWebActivity) start(PayWebActivity.class, open);
        WebView web = page.findViewById(R.id.pay_web);
        // The link's own host is replaced by the test server's base URL, and the path
        // User/RaiseOrder/list.html is kept.
        assertEquals(server.baseUrl() + "User/RaiseOrder/list.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pushLinksOpenTheirScreens() {
        Intent tab = tapNotification("{\"page\":\"mydl//store/list\"}");
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        // The receiver has no activity to start from, so the main screen opens in a new task.
        // mydl//store/list selects tab 1 and marks the store list for reload; agent/list selects
        // tab 4.
        assertEquals(1, tab.getIntExtra("tab", -1));
        assertTrue((tab.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(StoreFragment.needReload);
        assertEquals(4, tapNotification("{\"page\":\"mydl//agent/list\"}").getIntExtra("tab", -1));

        // For detail links, the id is the text between the last slash and the #: 7 for a store, 5
        // for an agent, each under its own extra name.
        Intent store = tapNotification("{\"page\":\"mydl//store/7#\"}");
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("7", store.getStringExtra("id"));
        Intent agent = tapNotification("{\"page\":\"mydl//agent/5#\"}");
        assertEquals(AgentDetailActivity.class.getName(), agent.getComponent().getClassName());
        assertEquals("5", agent.getStringExtra("agent_id"));

        // A full URL opens the web page screen, with the URL passed unchanged in the url extra.
        Intent web = tapNotification("{\"page\":\"https://mall.example/Design/index.html\"}");
        assertEquals(PayWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://mall.example/Design/index.html", web.getStringExtra("url"));

        // An empty page value, a missing page key or an unknown page each fall back to the message
        // list.
        for (String other : new String[]{"{\"page\":\"\"}", "{}", "{\"page\":\"news\"}"}) {
            assertEquals(other, MsgActivity.class.getName(), tapNotification(other).getComponent().getClassName());
        }
        assertNull(tapNotification("not json"));
    }
}
