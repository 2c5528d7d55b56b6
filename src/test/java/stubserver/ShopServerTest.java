package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The server rules the app's jobs rest on: sessions, filters and paging. */
public class ShopServerTest {
    private static ShopServer server;

    @BeforeClass
    public static void start() {
        server = ShopServer.start(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static String cookie;

    private static JsonObject call(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        String set = c.getHeaderField("Set-Cookie");
        if (set != null) cookie = set.split(";")[0];
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) body.write(b, 0, n);
        }
        return new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject();
    }

    @Test
    public void memberCallsNeedALoginWithTheRightPassword() throws Exception {
        cookie = null;
        assertEquals(-1, call("GET", "User/User/read", null).get("status").getAsInt());
        assertEquals(0, call("POST", "User/Index/login", "member_name=factory1&member_passwd=wrong").get("status").getAsInt());
        assertEquals(-1, call("GET", "User/User/read", null).get("status").getAsInt());
        assertEquals(1, call("POST", "User/Index/login", "member_name=factory1&member_passwd=123456").get("status").getAsInt());
        JsonObject me = call("GET", "User/User/read", null);
        assertEquals(1, me.get("status").getAsInt());
        assertEquals("factory1", me.getAsJsonObject("datas").get("member_name").getAsString());
        call("GET", "User/Index/logout", null);
        assertEquals(-1, call("GET", "User/User/read", null).get("status").getAsInt());
    }

    @Test
    public void listsFilterByQueryAndPageByP() throws Exception {
        JsonObject all = call("GET", "Goods/show", null);
        int total = all.get("total").getAsInt();
        assertTrue(total > 1);
        JsonArray byClass = call("GET", "Goods/show?cid=11", null).getAsJsonArray("datas");
        assertTrue(byClass.size() > 0 && byClass.size() < total);
        for (JsonElement g : byClass) assertEquals("11", g.getAsJsonObject().get("gc_id").getAsString());
        JsonObject beyond = call("GET", "Goods/show?p=2", null);
        assertEquals(total, beyond.get("total").getAsInt());
        assertEquals(Math.max(0, total - ShopServer.PAGE_SIZE), beyond.getAsJsonArray("datas").size());
    }
}
