/*
 * Stand-in replacement of the app's shop server, for tests and local runs (not the real server).
 * One HTTP server on the loopback address answers every path the app's two client layers
 * (com.welralia.ApiService, com.welralia.API), its image uploads and its WebViews use, whatever
 * host the app named (shop.example, api.example, upload.example, seller.example, mall.example ...):
 * the app points those hosts at this server and keeps the path.
 *
 * Answers are JSON {status, info, datas, total, count} (com.utils.RES; count = page size for the
 * callers that parse raw JSON). status 1 = done, 0 = refused (info says why), -1 = login required
 * (info "请先登录", url = the login page). Sessions: login sets cookie PHPSESSID, sent back as a
 * Cookie header. Lists page by p with PAGE_SIZE rows; total = all matching rows.
 *
 * Start in-process with ShopServer.start(0), or run main [port] (default 8088).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.ShopData.containsId;
import static stubserver.ShopData.distance;
import static stubserver.ShopData.imageName;
import static stubserver.ShopData.inRange;
import static stubserver.ShopData.money;
import static stubserver.ShopData.now;
import static stubserver.ShopData.s;
import static stubserver.ShopData.toDouble;
import static stubserver.ShopData.toInt;
import static stubserver.ShopData.today;
import static stubserver.ShopData.url;
import static stubserver.ShopData.yearsSince;

public class ShopServer {

    /** Rows per page of every paged list (the app computes hasMore as page * count < total). */
    public static final int PAGE_SIZE = 10;
    /** status of the answer to a call that needs a logged-in member. */
    public static final int STATUS_LOGIN_REQUIRED = -1;

    private final HttpServer server;
    private final ExecutorService pool;
    final ShopData data;
    private final Map<String, Handler> api = new HashMap<>();
    private final Map<String, Handler> pages = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private int uploads;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON answer (page, image, package). */
    static final class Resp {
        final int code;
        final String type;
        final byte[] body;

        Resp(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    static final class Part {
        String name, filename, contentType;
        byte[] bytes;
    }

    /** One request: route key, merged query/form parameters, files, the session's member. */
    static final class Req {
        String method, path, key, base, sid, ip;
        JsonObject me;
        Headers out;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();

        String p(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? "" : v.get(0).trim();
        }

        boolean has(String name) {
            return params.containsKey(name);
        }

        /** Non-empty values of a repeated field such as goods_image[]. */
        List<String> all(String name) {
            List<String> out = new ArrayList<>();
            List<String> v = params.get(name);
            if (v != null) {
                for (String x : v) {
                    if (!x.trim().isEmpty()) out.add(x.trim());
                }
            }
            return out;
        }

        boolean post() {
            return "POST".equals(method);
        }

        String myId() {
            return s(me, "member_id");
        }
    }

    // ================================================================= life cycle

    private ShopServer(int port) throws IOException {
        try (Reader seed = openData()) {
            data = new ShopData(seed);
        }
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port). */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        String host = server.getAddress().getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last code "sent" by SMS to a mobile number or contact (tests read it; the server also prints it). */
    public String sentCode(String to) {
        synchronized (data) {
            return data.sentCodes.get(to);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("[stubserver] listening on " + s.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    /** data.json: -Dstubserver.data, else stubs/server/data.json from the working dir or a parent, else the class path. */
    private static Reader openData() throws IOException {
        String prop = System.getProperty("stubserver.data");
        if (prop != null) return new InputStreamReader(new FileInputStream(prop), StandardCharsets.UTF_8);
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/data.json");
            if (f.isFile()) return new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8);
        }
        InputStream in = ShopServer.class.getResourceAsStream("/stubserver/data.json");
        if (in == null) throw new IOException("stubs/server/data.json not found");
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    // ================================================================= HTTP plumbing

    private void serve(HttpExchange ex) {
        try {
            Req r = parse(ex);
            Object result;
            synchronized (data) {
                result = dispatch(r);
            }
            if (result instanceof Resp) {
                Resp resp = (Resp) result;
                send(ex, resp.code, resp.type, resp.body);
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "application/json; charset=utf-8", gson.toJson(fail("服务器错误")).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client went away
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.out = ex.getResponseHeaders();
        r.ip = ex.getRemoteAddress().getAddress().getHostAddress();
        String path = ex.getRequestURI().getPath();
        r.path = path == null ? "" : path.trim();
        String key = r.path;
        while (key.startsWith("/")) key = key.substring(1);
        while (key.endsWith("/")) key = key.substring(0, key.length() - 1);
        r.key = key.trim().toLowerCase();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = host == null || host.isEmpty() ? baseUrl() : "http://" + host + "/";
        addPairs(r, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(r, body, type);
        } else if (body.length > 0) {
            addPairs(r, new String(body, StandardCharsets.UTF_8));
        }
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String line : cookies) {
                for (String c : line.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("PHPSESSID")) r.sid = kv[1].trim();
                }
            }
        }
        String memberId = r.sid == null ? null : data.sessions.get(r.sid);
        if (memberId != null) r.me = data.find("members", "member_id", memberId);
        return r;
    }

    private static void addPairs(Req r, String encoded) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            r.params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    private static void parseMultipart(Req r, byte[] body, String contentType) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            int end = indexOf(body, next, headerEnd + 4);
            if (end < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, end);
            Matcher nm = NAME.matcher(headers), fm = FILENAME.matcher(headers);
            String name = nm.find() ? nm.group(1) : "";
            if (fm.find()) {
                Part part = new Part();
                part.name = name;
                part.filename = fm.group(1);
                part.bytes = content;
                for (String h : headers.split("\r\n")) {
                    if (h.toLowerCase().startsWith("content-type:")) part.contentType = h.substring(13).trim();
                }
                r.files.add(part);
            } else {
                r.params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private Object dispatch(Req r) throws Exception {
        String rel = r.path;
        while (rel.startsWith("/")) rel = rel.substring(1);
        int slash = rel.indexOf('/');
        if (slash > 0) {
            byte[] file = data.files.get(rel.substring(0, slash).toLowerCase() + rel.substring(slash));
            if (file != null) return new Resp(200, fileType(rel), file);
        }
        Handler page = pages.get(r.key);
        if (page != null) return page.handle(r);
        String key = r.key.endsWith(".html") ? r.key.substring(0, r.key.length() - 5) : r.key;
        Handler h = api.get(key);
        if (h == null) {
            if (r.key.endsWith(".html")) return html(404, "页面不存在", "<p>页面不存在</p>");
            return new Resp(404, "application/json; charset=utf-8",
                    gson.toJson(fail("接口不存在: " + r.path)).getBytes(StandardCharsets.UTF_8));
        }
        if (needsLogin(key) && r.me == null) return loginRequired(r);
        return h.handle(r);
    }

    private static boolean needsLogin(String key) {
        if (key.equals("pay/getcharge")) return true;
        return key.startsWith("user/") && !key.startsWith("user/index/")
                && !key.equals("user/mobile/login") && !key.equals("user/wechat/login");
    }

    private static String fileType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    // ================================================================= answers

    static JsonObject res(int status, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("info", info);
        return o;
    }

    static JsonObject ok(String info, JsonElement datas) {
        JsonObject o = res(1, info);
        if (datas != null) o.add("datas", datas);
        return o;
    }

    static JsonObject fail(String info) {
        return res(0, info);
    }

    private JsonObject loginRequired(Req r) {
        JsonObject o = res(STATUS_LOGIN_REQUIRED, "请先登录");
        o.addProperty("url", r.base + "User/Index/login.html");
        return o;
    }

    /** A list answer: the page p of rows (all rows when the call sends no p), total = all rows. */
    private static JsonObject listOf(Req r, List<JsonObject> rows) {
        int total = rows.size();
        List<JsonObject> page = rows;
        if (r.has("p")) {
            int p = Math.max(1, toInt(r.p("p")));
            int from = Math.min((p - 1) * PAGE_SIZE, total);
            page = rows.subList(from, Math.min(from + PAGE_SIZE, total));
        }
        JsonArray a = new JsonArray();
        for (JsonObject o : page) a.add(o);
        JsonObject o = ok("", a);
        o.addProperty("total", total);
        o.addProperty("count", PAGE_SIZE);
        return o;
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    private String newSession(Req r, JsonObject m) {
        byte[] b = new byte[13];
        random.nextBytes(b);
        StringBuilder sid = new StringBuilder();
        for (byte x : b) sid.append(String.format("%02x", x));
        data.sessions.put(sid.toString(), s(m, "member_id"));
        r.out.add("Set-Cookie", "PHPSESSID=" + sid + "; path=/");
        r.sid = sid.toString();
        r.me = m;
        m.addProperty("member_old_login_time", s(m, "member_login_time"));
        m.addProperty("member_login_time", now());
        m.addProperty("member_old_login_ip", s(m, "member_login_ip"));
        m.addProperty("member_login_ip", r.ip);
        m.addProperty("member_login_num", String.valueOf(toInt(s(m, "member_login_num")) + 1));
        return r.sid;
    }

    private String sendCode(String to) {
        // The code is only kept in sentCodes and printed to standard output. No text message
        // leaves this process, whereas the real SMS login delivers the code to the phone. Tests
        // and local runs read it through sentCode or the log instead.
        String code = String.format("%06d", random.nextInt(1000000));
        data.sentCodes.put(to, code);
        System.out.println("[stubserver] SMS code for " + to + ": " + code);
        return code;
    }

    // ================================================================= routes

    private void routes() {
        // ---- account
        api.put("user/index/register", this::register);
        api.put("user/index/login", this::login);
        api.put("user/index/logout", this::logout);
        api.put("user/index/getpassword", this::getPassword);
        api.put("user/index/setpassword", this::setPassword);
        api.put("user/mobile/login", this::mobileLogin);
        api.put("user/wechat/login", this::wechatLogin);
        // ---- member
        api.put("user/user/read", r -> ok("", data.memberOut(r.base, r.me)));
        api.put("user/user/edit", this::editUser);
        api.put("user/user/resetpasswd", this::resetPassword);
        api.put("user/user/sign", this::signIn);
        api.put("user/user/center", this::center);
        api.put("user/user/bindwx", this::bindWx);
        api.put("user/feedback", this::feedback);
        api.put("user/favorite", this::favorites);
        api.put("user/favorite/add", r -> postFavorite(r, 1, r.p("goods_id"), r.p("cancel"), ""));
        api.put("user/favorite/del", this::deleteFavorite);
        api.put("user/favorite/show", this::favorites);
        api.put("user/visit", this::myVisits);
        api.put("user/message", this::messages);
        api.put("user/upload/image", this::upload);
        // ---- company profiles and goods
        api.put("user/store/edit", this::editStore);
        api.put("user/agent/edit", this::editAgent);
        api.put("user/goods", this::userGoods);
        // ---- circles and themes
        api.put("user/circle/show", r -> listOf(r, circles(r, data.all("circles"), false)));
        api.put("user/circle/detail", this::circleDetail);
        api.put("user/circle/mycircle", this::myCircles);
        api.put("user/circle/recommend", r -> listOf(r, circles(r, data.all("circles"), true)));
        api.put("user/circle/apply", this::joinCircle);
        api.put("user/theme", this::themes);
        api.put("user/theme/show", r -> listOf(r, themeRows(r, data.where("themes", "circle_id", r.p("id")))));
        api.put("user/theme/replylist", this::replies);
        api.put("user/theme/reply", this::reply);
        api.put("user/theme/like", this::like);
        // ---- raise (sponsorship)
        api.put("raise", this::raises);
        api.put("raiseorder", this::raiseOrders);
        api.put("user/raiseorder", this::myRaiseOrders);
        api.put("pay/getcharge", this::charge);
        // ---- public catalogue
        api.put("api/update", this::update);
        api.put("ad", this::ads);
        api.put("search/index2", this::searchGoods);
        api.put("search/index", this::searchGoods);
        api.put("search/autocomplete2", this::autoComplete);
        api.put("search/autocomplete", this::autoComplete);
        api.put("class/store", this::storeClasses);
        api.put("api/storeclass", this::storeClasses);
        api.put("class/goods", this::goodsClasses);
        api.put("api/goodsclass", this::goodsClasses);
        api.put("goods", this::goods);
        api.put("goods/show", r -> listOf(r, goodsRows(r, data.all("goods"))));
        api.put("goods/album", this::albums);
        api.put("store", this::store);
        api.put("store/read", this::store);
        api.put("store/withgoods2", this::storesWithGoods);
        api.put("store/storeposition", this::storePositions);
        api.put("visit", this::storeVisits);
        api.put("agent", this::agents);
        api.put("agent/agentposition", this::agentPositions);
        api.put("index/circle", r -> listOf(r, circles(r, data.all("circles"), false)));
        api.put("api/error", this::reportError);
        api.put("api/city", this::city);
        api.put("area/allarea", r -> ok("", data.areas));
        // ---- web pages
        pages.put("", this::indexPage);
        pages.put("index.html", this::indexPage);
        pages.put("user/index/index.html", this::memberPage);
        pages.put("user/index/login.html", r -> html(200, "登录", "<p>请在应用中登录后再打开本页。</p>"));
        pages.put("user/index/jibie.html", this::levelPage);
        pages.put("user/index/xieyi.html", this::agreementPage);
        pages.put("goods/detail.html", this::goodsPage);
        pages.put("store/detail.html", this::storePage);
        pages.put("agent/detail.html", this::agentPage);
        pages.put("circle/themedetail.html", this::themePage);
        pages.put("user/raiseorder/list.html", this::raiseOrderPage);
        pages.put("pay/payout", r -> html(200, "支付", "<p>订单 " + esc(r.p("id")) + " 请在应用中完成支付。</p>"));
        pages.put("pay/payout.html", pages.get("pay/payout"));
        pages.put("design/index.html", this::designPage);
    }

    // ================================================================= account

    private String checkNewMember(String name, String pwd, String type) {
        if (name.isEmpty()) return "请填写用户名";
        if (data.find("members", "member_name", name) != null) return "用户名已存在";
        if (pwd.length() < 6) return "密码至少6位";
        if (!type.equals("1") && !type.equals("2")) return "请选择会员类型";
        return null;
    }

    private JsonObject createMember(String name, String pwd, String type) {
        JsonObject m = new JsonObject();
        m.addProperty("member_name", name);
        m.addProperty("member_passwd", pwd);
        m.addProperty("member_type", type);
        m.addProperty("member_time", now());
        m.addProperty("level", "1");
        m.addProperty("member_points", "0");
        m.addProperty("member_state", "1");
        m.addProperty("member_wx_bind", "0");
        m.addProperty("member_login_num", "0");
        return data.insert("members", "member_id", m);
    }

    private Object register(Req r) {
        String name = r.p("member_name"), pwd = r.p("member_passwd"), type = r.p("member_type");
        String error = checkNewMember(name, pwd, type);
        if (error != null) return fail(error);
        JsonObject m = createMember(name, pwd, type);
        newSession(r, m);
        return ok("注册成功", data.memberOut(r.base, m));
    }

    private Object login(Req r) {
        JsonObject m = data.find("members", "member_name", r.p("member_name"));
        if (m == null || !s(m, "member_passwd").equals(r.p("member_passwd"))) return fail("用户名或密码错误");
        newSession(r, m);
        JsonObject o = ok("登录成功", data.memberOut(r.base, m));
        o.addProperty("url", r.base + "User/Index/index.html");
        return o;
    }

    private Object logout(Req r) {
        if (r.sid != null) data.sessions.remove(r.sid);
        r.out.add("Set-Cookie", "PHPSESSID=deleted; path=/; Max-Age=0");
        return ok("已退出登录", null);
    }

    /** SMS login: without code a code is sent; with code it logs in (or registers when name/password/type come along). */
    private Object mobileLogin(Req r) {
        String mobile = r.p("mobile"), code = r.p("code");
        if (mobile.isEmpty()) return fail("请填写手机号");
        if (code.isEmpty()) {
            sendCode(mobile);
            return ok("验证码已发送", null);
        }
        if (!code.equals(data.sentCodes.get(mobile))) return fail("短信验证码不正确");
        JsonObject m = data.find("members", "member_mobile", mobile);
        if (m == null) {
            String name = r.p("member_name");
            if (name.isEmpty()) return fail("该手机号尚未注册，请先注册");
            String error = checkNewMember(name, r.p("member_passwd"), r.p("member_type"));
            if (error != null) return fail(error);
            m = createMember(name, r.p("member_passwd"), r.p("member_type"));
            m.addProperty("member_mobile", mobile);
            m.addProperty("member_mobile_bind", "1");
        }
        data.sentCodes.remove(mobile);
        newSession(r, m);
        return ok("登录成功", data.memberOut(r.base, m));
    }

    private Object wechatLogin(Req r) {
        String union = r.p("member_wxunionid").isEmpty() ? r.p("unionid") : r.p("member_wxunionid");
        if (union.isEmpty()) return fail("微信授权信息缺失");
        JsonObject m = data.find("members", "member_wxunionid", union);
        if (m == null) {
            String name = r.p("member_name");
            if (name.isEmpty()) return fail("该微信尚未绑定账号");
            String error = checkNewMember(name, r.p("member_passwd"), r.p("member_type"));
            if (error != null) return fail(error);
            m = createMember(name, r.p("member_passwd"), r.p("member_type"));
            setWx(m, union, r.p("member_wxopenid"), r.p("member_wxinfo"));
        }
        newSession(r, m);
        return ok("登录成功", data.memberOut(r.base, m));
    }

    private static void setWx(JsonObject m, String union, String openId, String info) {
        m.addProperty("member_wxunionid", union);
        m.addProperty("member_wxopenid", openId);
        m.addProperty("member_wxinfo", info);
        m.addProperty("member_wx_bind", union.isEmpty() ? "0" : "1");
    }

    private Object getPassword(Req r) {
        String contact = r.p("contact");
        JsonObject m = data.find("members", "member_name", r.p("username"));
        if (m == null || contact.isEmpty()
                || !(contact.equals(s(m, "member_mobile")) || contact.equals(s(m, "member_email")))) {
            return fail("用户名与联系方式不匹配");
        }
        data.resetCodes.put(sendCode(contact), s(m, "member_id"));
        return ok("验证码已发送至" + contact, null);
    }

    private Object setPassword(Req r) {
        String memberId = data.resetCodes.get(r.p("code"));
        if (memberId == null) return fail("验证码不正确");
        if (r.p("newPw").length() < 6) return fail("密码至少6位");
        data.find("members", "member_id", memberId).addProperty("member_passwd", r.p("newPw"));
        data.resetCodes.remove(r.p("code"));
        return ok("密码已重置，请重新登录", null);
    }

    // ================================================================= member

    private Object editUser(Req r) {
        String[] keys = {"member_avatar", "member_email", "member_mobile", "member_truename", "member_sex", "member_name",
                "member_areainfo", "member_provinceid", "member_cityid", "member_areaid", "member_msg_switch", "inviter"};
        if (r.has("member_name")) {
            JsonObject other = data.find("members", "member_name", r.p("member_name"));
            if (r.p("member_name").isEmpty() || (other != null && other != r.me)) return fail("用户名不可用");
        }
        int changed = 0;
        for (String k : keys) {
            if (r.has(k)) {
                r.me.addProperty(k, k.equals("member_avatar") ? imageName(r.p(k)) : r.p(k));
                changed++;
            }
        }
        return changed == 0 ? fail("没有要保存的内容") : ok("保存成功", data.memberOut(r.base, r.me));
    }

    private Object resetPassword(Req r) {
        if (!s(r.me, "member_passwd").equals(r.p("old_passwd"))) return fail("原密码不正确");
        if (r.p("new_passwd").length() < 6) return fail("新密码至少6位");
        r.me.addProperty("member_passwd", r.p("new_passwd"));
        return ok("密码修改成功", null);
    }

    private Object signIn(Req r) {
        for (JsonObject sign : data.where("signs", "member_id", r.myId())) {
            if (s(sign, "sign_date").equals(today())) return fail("今天已经签到过了");
        }
        JsonObject sign = new JsonObject();
        sign.addProperty("member_id", r.myId());
        sign.addProperty("sign_date", today());
        data.insert("signs", null, sign);
        r.me.addProperty("member_points", String.valueOf(toInt(s(r.me, "member_points")) + 5));
        return ok("签到成功，积分+5", null);
    }

    private Object center(Req r) {
        JsonObject m = r.p("id").isEmpty() ? r.me : data.find("members", "member_id", r.p("id"));
        return m == null ? fail("会员不存在") : ok("", data.circleUserOut(r.base, m));
    }

    private Object bindWx(Req r) {
        if (!r.post()) {
            setWx(r.me, "", "", "");
            return ok("已解除微信绑定", null);
        }
        String union = r.p("member_wxunionid");
        if (union.isEmpty()) return fail("微信授权信息缺失");
        JsonObject other = data.find("members", "member_wxunionid", union);
        if (other != null && other != r.me) return fail("该微信已绑定其他账号");
        setWx(r.me, union, r.p("member_wxopenid"), r.p("member_wxinfo"));
        return ok("绑定成功", null);
    }

    private Object feedback(Req r) {
        if (r.p("f_content").isEmpty()) return fail("请填写反馈内容");
        JsonObject f = new JsonObject();
        f.addProperty("member_id", r.myId());
        f.addProperty("f_type", r.p("f_type"));
        f.addProperty("f_content", r.p("f_content"));
        f.addProperty("f_contact", r.p("f_contact"));
        f.addProperty("f_time", now());
        data.insert("feedback", "f_id", f);
        return ok("感谢您的反馈", null);
    }

    /** GET: the member's favourites of one type (1 goods, 2 factory, 3 shop; none = all), after deleting del. POST: add or cancel. */
    private Object favorites(Req r) {
        if (r.post()) {
            return postFavorite(r, toInt(r.p("type")), r.p("target_id"), r.p("cancel"), r.p("target_name"));
        }
        String info = "";
        if (!r.p("del").isEmpty()) {
            JsonObject f = data.find("favorites", "fav_id", r.p("del"));
            if (f == null || !s(f, "member_id").equals(r.myId())) return fail("收藏不存在");
            data.remove("favorites", f);
            info = "已取消收藏";
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : reversed(data.where("favorites", "member_id", r.myId()))) {
            if (r.p("type").isEmpty() || r.p("type").equals("0") || r.p("type").equals(s(f, "fav_type"))) {
                rows.add(data.favoriteOut(r.base, f));
            }
        }
        JsonObject o = listOf(r, rows);
        o.addProperty("info", info);
        return o;
    }

    private Object postFavorite(Req r, int type, String targetId, String cancel, String name) {
        JsonObject target = type == 1 ? data.find("goods", "goods_id", targetId)
                : type == 2 ? data.find("stores", "store_id", targetId)
                : type == 3 ? data.find("agents", "agent_id", targetId) : null;
        if (target == null) return fail("收藏对象不存在");
        JsonObject existing = null;
        for (JsonObject f : data.where("favorites", "member_id", r.myId())) {
            if (s(f, "fav_type").equals(String.valueOf(type)) && s(f, "target_id").equals(targetId)) existing = f;
        }
        if ("1".equals(cancel)) {
            if (existing != null) data.remove("favorites", existing);
            return ok("已取消收藏", null);
        }
        if (existing != null) return ok("已收藏", null);
        JsonObject f = new JsonObject();
        f.addProperty("member_id", r.myId());
        f.addProperty("fav_type", String.valueOf(type));
        f.addProperty("target_id", targetId);
        f.addProperty("target_name", !name.isEmpty() ? name
                : s(target, type == 1 ? "goods_name" : type == 2 ? "store_name" : "agent_name"));
        f.addProperty("fav_time", now());
        data.insert("favorites", "fav_id", f);
        return ok("收藏成功", null);
    }

    private Object deleteFavorite(Req r) {
        JsonObject f = data.find("favorites", "fav_id", r.p("id"));
        if (f == null || !s(f, "member_id").equals(r.myId())) return fail("收藏不存在");
        data.remove("favorites", f);
        return ok("已取消收藏", null);
    }

    private void recordVisit(Req r, String targetType, String companyId, String ownerId) {
        if (r.me == null || r.myId().equals(ownerId)) return;
        JsonObject v = new JsonObject();
        v.addProperty("target_type", targetType);
        v.addProperty("store_id", companyId);
        v.addProperty("visit_target", ownerId);
        v.addProperty("visit_uid", r.myId());
        v.addProperty("visit_from", "app");
        v.addProperty("visit_date", today());
        v.addProperty("visit_time", new SimpleDateFormat("HH:mm").format(new Date()));
        data.insert("visits", "visit_id", v);
    }

    private List<JsonObject> visits(Req r, String targetType, String companyId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : reversed(data.where("visits", "store_id", companyId))) {
            if (s(v, "target_type").equals(targetType)) rows.add(data.visitOut(r.base, v));
        }
        return rows;
    }

    private Object storeVisits(Req r) {
        return listOf(r, visits(r, "store", r.p("id")));
    }

    private Object myVisits(Req r) {
        String type = "1".equals(s(r.me, "member_type")) ? "store" : "agent";
        String company = data.companyId(r.me);
        return listOf(r, company.isEmpty() ? new ArrayList<JsonObject>() : visits(r, type, company));
    }

    /** GET del / count=1 / id (marks read) / list; POST sends a message. */
    private Object messages(Req r) {
        if (r.post()) {
            JsonObject to = data.find("members", "member_id", r.p("to_member_id"));
            if (to == null) return fail("收信人不存在");
            if (r.p("msg_content").isEmpty()) return fail("请填写消息内容");
            JsonObject m = new JsonObject();
            m.addProperty("msg_type", r.p("msg_type").isEmpty() ? "1" : r.p("msg_type"));
            m.addProperty("msg_title", r.p("msg_title"));
            m.addProperty("msg_content", r.p("msg_content"));
            m.addProperty("msg_time", now());
            m.addProperty("from_member_id", r.myId());
            m.addProperty("read_member_id", s(to, "member_id"));
            m.addProperty("is_read", "0");
            data.insert("messages", "msg_id", m);
            return ok("发送成功", null);
        }
        List<JsonObject> mine = data.where("messages", "read_member_id", r.myId());
        if (!r.p("del").isEmpty() || !r.p("id").isEmpty()) {
            String id = r.p("del").isEmpty() ? r.p("id") : r.p("del");
            JsonObject m = null;
            for (JsonObject x : mine) {
                if (s(x, "msg_id").equals(id)) m = x;
            }
            if (m == null) return fail("消息不存在");
            if (!r.p("del").isEmpty()) {
                data.remove("messages", m);
                return ok("删除成功", null);
            }
            m.addProperty("is_read", "1");
            return ok("", data.msgOut(m));
        }
        if (r.has("count")) {
            int unread = 0;
            for (JsonObject m : mine) {
                if (!"1".equals(s(m, "is_read"))) unread++;
            }
            return ok("", new JsonPrimitive(unread));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : reversed(mine)) rows.add(data.msgOut(m));
        return listOf(r, rows);
    }

    /** Multipart upload (field img or img[]): stores each file under /<type>/<name> and answers UploadImage rows. */
    private Object upload(Req r) {
        if (r.files.isEmpty()) return fail("请选择要上传的图片");
        String kind = r.p("type").toLowerCase().matches("[a-z]+") ? r.p("type").toLowerCase() : "other";
        JsonArray out = new JsonArray();
        for (Part part : r.files) {
            String original = part.filename == null ? "" : part.filename;
            int dot = original.lastIndexOf('.');
            String ext = dot >= 0 ? original.substring(dot + 1).toLowerCase() : "";
            if (!ext.matches("png|jpg|jpeg|gif|webp")) ext = "png";
            String name = "u" + (++uploads) + "_" + Long.toString(System.currentTimeMillis(), 36) + "." + ext;
            data.files.put(kind + "/" + name, part.bytes);
            JsonObject img = new JsonObject();
            img.addProperty("name", original);
            img.addProperty("key", part.name);
            img.addProperty("ext", ext);
            img.addProperty("savename", name);
            img.addProperty("savepath", url(r.base, kind, name));
            img.addProperty("size", part.bytes.length);
            img.addProperty("type", part.contentType == null ? fileType(name) : part.contentType);
            out.add(img);
        }
        return ok("上传成功", out);
    }

    // ================================================================= company profiles

    private static final Set<String> IMAGE_KEYS = new LinkedHashSet<>(Arrays.asList(
            "store_avatar", "store_bgimg", "store_yyzz", "agent_logo", "agent_yyzz"));

    private static int copyFields(Req r, JsonObject target, String[] keys) {
        int changed = 0;
        for (String k : keys) {
            if (r.has(k)) {
                target.addProperty(k, IMAGE_KEYS.contains(k) ? imageName(r.p(k)) : r.p(k));
                changed++;
            }
        }
        return changed;
    }

    /** GET: the factory's profile (FactoryInfo; datas "" before the first save). POST: saves the sent fields. */
    private Object editStore(Req r) {
        JsonObject st = data.storeOf(r.me);
        if (!r.post()) {
            return ok("", st == null ? new JsonPrimitive("") : data.storeOut(r.base, st, r.me, "", "", true));
        }
        if (!"1".equals(s(r.me, "member_type"))) return fail("只有家具厂会员可以编辑厂商资料");
        if (st == null) {
            st = new JsonObject();
            st.addProperty("member_id", r.myId());
            st.addProperty("store_name", s(r.me, "member_name"));
            st.addProperty("is_retail", "1");
            st.addProperty("is_service", "1");
            st.addProperty("is_recommend", "0");
            st.addProperty("is_friend", "0");
            st.addProperty("store_score", "0");
            st.addProperty("store_visit", "0");
            st.addProperty("level", "1");
            st.addProperty("store_time", now());
            data.insert("stores", "store_id", st);
        }
        copyFields(r, st, ("store_name sc_id store_avatar store_bgimg store_yyzz store_address store_phone store_mobile"
                + " store_keywords store_description store_brief store_content store_starttime_year store_starttime_month"
                + " store_sale store_area lng lat jingweidu province_id city_id is_retail is_service is_friend").split(" "));
        return ok("保存成功", null);
    }

    /** GET: the shop's profile (StoreInfo; ?id= another shop). POST: saves the sent fields and agent_image[]. */
    private Object editAgent(Req r) {
        JsonObject ag = r.p("id").isEmpty() ? data.agentOf(r.me) : data.find("agents", "agent_id", r.p("id"));
        if (!r.post()) {
            return ok("", ag == null ? new JsonPrimitive("") : data.agentOut(r.base, ag, r.me, "", "", true));
        }
        ag = data.agentOf(r.me);
        if (!"2".equals(s(r.me, "member_type"))) return fail("只有家具店会员可以编辑店铺资料");
        if (ag == null) {
            ag = new JsonObject();
            ag.addProperty("member_id", r.myId());
            ag.addProperty("agent_name", s(r.me, "member_name"));
            ag.add("agent_image", new JsonArray());
            ag.addProperty("is_recommend", "0");
            ag.addProperty("is_friend", "0");
            ag.addProperty("agent_score", "0");
            ag.addProperty("agent_visit", "0");
            ag.addProperty("level", "1");
            ag.addProperty("agent_time", now());
            data.insert("agents", "agent_id", ag);
        }
        copyFields(r, ag, ("agent_name sc_id agent_logo agent_brand agent_address agent_yyzz agent_phone agent_mobile"
                + " agent_area agent_sale agent_starttime_year agent_starttime_month agent_content lng lat province_id"
                + " city_id is_friend").split(" "));
        if (r.has("agent_image[]")) {
            List<String> names = new ArrayList<>();
            for (String v : r.all("agent_image[]")) names.add(imageName(v));
            ag.add("agent_image", ShopData.strings(names));
        }
        return ok("保存成功", null);
    }

    // ================================================================= goods

    /** The member's goods: GET del / id / list (p, cid); POST publishes (?id= edits). */
    private Object userGoods(Req r) {
        JsonObject st = data.storeOf(r.me);
        String storeId = s(st, "store_id");
        if (r.post()) return publishGoods(r, st);
        if (!r.p("del").isEmpty() || !r.p("id").isEmpty()) {
            JsonObject g = data.find("goods", "goods_id", r.p("del").isEmpty() ? r.p("id") : r.p("del"));
            if (g == null || storeId.isEmpty() || !s(g, "store_id").equals(storeId)) return fail("商品不存在");
            if (r.p("del").isEmpty()) return ok("", data.goodsOut(r.base, g, r.me));
            data.remove("goods", g);
            for (JsonObject f : new ArrayList<>(data.where("favorites", "target_id", s(g, "goods_id")))) {
                if ("1".equals(s(f, "fav_type"))) data.remove("favorites", f);
            }
            return ok("删除成功", null);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : reversed(data.where("goods", "store_id", storeId))) {
            if (storeId.isEmpty() || !classMatches(g, r.p("cid"))) continue;
            rows.add(data.goodsOut(r.base, g, r.me));
        }
        return listOf(r, rows);
    }

    private Object publishGoods(Req r, JsonObject st) {
        if (st == null) return fail("请先完善厂商资料");
        JsonObject g;
        boolean edit = !r.p("id").isEmpty();
        if (edit) {
            g = data.find("goods", "goods_id", r.p("id"));
            if (g == null || !s(g, "store_id").equals(s(st, "store_id"))) return fail("商品不存在");
        } else {
            g = new JsonObject();
        }
        String name = r.has("goods_name") ? r.p("goods_name") : s(g, "goods_name");
        if (name.isEmpty()) return fail("请填写商品名称");
        List<String> images = new ArrayList<>();
        for (String v : r.all("goods_image[]")) images.add(imageName(v));
        if (images.isEmpty() && !edit) return fail("请上传商品图片");
        copyFields(r, g, ("gc_id gc_id_1 gc_id_2 goods_name goods_price transmit is_special quality color size_1 size_2"
                + " size_3 goods_body").split(" "));
        if (s(g, "gc_id").isEmpty()) g.addProperty("gc_id", s(g, "gc_id_2"));
        if (!images.isEmpty()) {
            g.add("goods_images", ShopData.strings(images));
            String cover = imageName(r.p("goods_cover"));
            g.addProperty("goods_image", images.contains(cover) ? cover : images.get(0));
        }
        g.addProperty("goods_edittime", now());
        if (edit) return ok("修改成功", null);
        g.addProperty("store_id", s(st, "store_id"));
        g.addProperty("goods_click", "0");
        // new goods wait for review (goods_state "0"): the seller may still view, edit or delete them
        g.addProperty("goods_state", "0");
        g.addProperty("goods_addtime", now());
        data.insert("goods", "goods_id", g);
        return ok("发布成功", null);
    }

    private static boolean classMatches(JsonObject g, String cid) {
        return cid.isEmpty() || cid.equals(s(g, "gc_id")) || cid.equals(s(g, "gc_id_1")) || cid.equals(s(g, "gc_id_2"));
    }

    /** Goods rows filtered by sid, cid, k, special and sorted by sort (all, new, hot, nearby with lat/lng). */
    private List<JsonObject> goodsRows(Req r, List<JsonObject> source) {
        final String lat = r.p("lat"), lng = r.p("lng"), k = r.p("k");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : source) {
            if (!r.p("sid").isEmpty() && !r.p("sid").equals(s(g, "store_id"))) continue;
            if (!classMatches(g, r.p("cid"))) continue;
            if ("1".equals(r.p("special")) && !"1".equals(s(g, "is_special"))) continue;
            if (!k.isEmpty()) {
                JsonObject st = data.find("stores", "store_id", s(g, "store_id"));
                if (!s(g, "goods_name").contains(k) && !s(st, "store_name").contains(k)) continue;
            }
            rows.add(g);
        }
        Comparator<JsonObject> byId = Comparator.comparingInt(g -> toInt(s(g, "goods_id")));
        switch (r.p("sort")) {
            case "new":
                rows.sort(byId.reversed());
                break;
            case "hot":
                rows.sort(Comparator.comparingInt((JsonObject g) -> toInt(s(g, "goods_click"))).reversed());
                break;
            case "nearby":
                rows.sort(Comparator.comparingDouble(g -> {
                    JsonObject st = data.find("stores", "store_id", s(g, "store_id"));
                    double d = distance(lat, lng, s(st, "lat"), s(st, "lng"));
                    return d < 0 ? Double.MAX_VALUE : d;
                }));
                break;
            default:
                rows.sort(Comparator.comparingInt((JsonObject g) -> toInt(s(g, "is_special"))).reversed().thenComparing(byId.reversed()));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : rows) out.add(data.goodsOut(r.base, g, r.me));
        return out;
    }

    private Object goods(Req r) {
        if (!r.p("id").isEmpty()) {
            JsonObject g = data.find("goods", "goods_id", r.p("id"));
            if (g == null) return fail("商品不存在");
            g.addProperty("goods_click", String.valueOf(toInt(s(g, "goods_click")) + 1));
            return ok("", data.goodsOut(r.base, g, r.me));
        }
        return listOf(r, goodsRows(r, data.all("goods")));
    }

    private Object searchGoods(Req r) {
        return listOf(r, goodsRows(r, data.all("goods")));
    }

    private Object autoComplete(Req r) {
        String k = r.p("k");
        Set<String> words = new LinkedHashSet<>();
        for (JsonObject g : data.all("goods")) words.add(s(g, "goods_name"));
        for (JsonObject st : data.all("stores")) words.add(s(st, "store_name"));
        for (JsonObject a : data.all("agents")) words.add(s(a, "agent_name"));
        List<String> hits = new ArrayList<>();
        for (String w : words) {
            if (!k.isEmpty() && w.contains(k) && hits.size() < 10) hits.add(w);
        }
        return ok("", ShopData.strings(hits));
    }

    /** goods/album: ?sid= the factory's goods as albums (Album); ?id= one goods' pictures (AlbumImg, with first/next ids). */
    private Object albums(Req r) {
        if (!r.p("id").isEmpty()) {
            JsonObject g = data.find("goods", "goods_id", r.p("id"));
            if (g == null) return fail("相册不存在");
            JsonObject full = data.goodsOut(r.base, g, r.me);
            JsonObject a = new JsonObject();
            for (String k : new String[]{"goods_images", "goods_images_url", "goods_body", "goods_name", "goods_image", "goods_id", "store_id"}) {
                a.add(k, full.get(k));
            }
            List<JsonObject> same = data.where("goods", "store_id", s(g, "store_id"));
            int at = same.indexOf(g);
            a.addProperty("first", s(same.get(0), "goods_id"));
            a.addProperty("next", at + 1 < same.size() ? s(same.get(at + 1), "goods_id") : "");
            return ok("", a);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : data.where("goods", "store_id", r.p("sid"))) {
            JsonObject full = data.goodsOut(r.base, g, r.me);
            JsonObject a = new JsonObject();
            a.addProperty("goods_id", s(g, "goods_id"));
            a.addProperty("goods_name", s(g, "goods_name"));
            a.addProperty("goods_image", s(full, "goods_image"));
            a.addProperty("count", String.valueOf(full.getAsJsonArray("goods_images").size()));
            rows.add(a);
        }
        return listOf(r, rows);
    }

    private Object storeClasses(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : data.all("storeClasses")) {
            JsonObject o = c.deepCopy();
            o.addProperty("sc_image", url(r.base, "class", s(c, "sc_image")));
            rows.add(o);
        }
        return listOf(r, rows);
    }

    /** Two-level goods class tree (GoodsClass with child). */
    private Object goodsClasses(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject top : data.where("goodsClasses", "gc_parent_id", "0")) {
            JsonObject o = top.deepCopy();
            JsonArray child = new JsonArray();
            for (JsonObject c : data.where("goodsClasses", "gc_parent_id", s(top, "gc_id"))) {
                JsonObject x = c.deepCopy();
                x.add("child", new JsonArray());
                child.add(x);
            }
            o.add("child", child);
            rows.add(o);
        }
        return listOf(r, rows);
    }

    // ================================================================= factories and shops

    /** Shared list filters of factories (prefix "store") and shops (prefix "agent"). */
    private List<JsonObject> companies(Req r, String kind, String prefix, String recommendParam) {
        String k = r.p("k");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : data.all(kind)) {
            if (!k.isEmpty() && !s(c, prefix + "_name").contains(k) && !data.classNames(s(c, "sc_id")).contains(k)
                    && !s(c, prefix.equals("store") ? "store_keywords" : "agent_brand").contains(k)) continue;
            if (!r.p("cid").isEmpty() && !containsId(s(c, "sc_id"), r.p("cid"))) continue;
            if ("1".equals(r.p(recommendParam)) && !"1".equals(s(c, "is_recommend"))) continue;
            if (!inRange(r.p("sale"), toDouble(s(c, prefix + "_sale")))) continue;
            if (!inRange(r.p("area"), toDouble(s(c, prefix + "_area")))) continue;
            if (!inRange(r.p("year"), yearsSince(s(c, prefix + "_starttime_year")))) continue;
            if (!r.p("is_friend").isEmpty() && !r.p("is_friend").equals(s(c, "is_friend"))) continue;
            if (!r.p("is_service").isEmpty() && !r.p("is_service").equals(s(c, "is_service"))) continue;
            if (!r.p("is_retail").isEmpty() && !r.p("is_retail").equals(s(c, "is_retail"))) continue;
            if ("1".equals(r.p("special"))) {
                boolean special = false;
                for (JsonObject g : data.where("goods", "store_id", s(c, "store_id"))) {
                    if ("1".equals(s(g, "is_special"))) special = true;
                }
                if (!special) continue;
            }
            rows.add(c);
        }
        final String lat = r.p("lat"), lng = r.p("lng");
        Comparator<JsonObject> byId = Comparator.comparingInt(c -> toInt(s(c, prefix + "_id")));
        switch (r.p("sort")) {
            case "new":
                rows.sort(byId.reversed());
                break;
            case "hot":
                rows.sort(Comparator.comparingInt((JsonObject c) -> toInt(s(c, prefix + "_visit"))).reversed());
                break;
            case "nearby":
                rows.sort(Comparator.comparingDouble(c -> {
                    double d = distance(lat, lng, s(c, "lat"), s(c, "lng"));
                    return d < 0 ? Double.MAX_VALUE : d;
                }));
                break;
            default:
                rows.sort(Comparator.comparingInt((JsonObject c) -> toInt(s(c, "is_recommend"))).reversed().thenComparing(byId));
        }
        return rows;
    }

    private Object store(Req r) {
        JsonObject st = data.find("stores", "store_id", r.p("id"));
        if (st == null) return fail("厂家不存在");
        st.addProperty("store_visit", String.valueOf(toInt(s(st, "store_visit")) + 1));
        if (!"0".equals(r.p("auth"))) recordVisit(r, "store", s(st, "store_id"), s(st, "member_id"));
        return ok("", data.storeOut(r.base, st, r.me, r.p("lat"), r.p("lng"), false));
    }

    /** NewStore rows: the factory with its classes (sc_name list) and up to 10 goods. */
    private Object storesWithGoods(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : companies(r, "stores", "store", "recommend")) {
            JsonObject o = data.storeOut(r.base, st, r.me, r.p("lat"), r.p("lng"), false);
            JsonArray classes = new JsonArray();
            for (String id : s(st, "sc_id").split(",")) {
                JsonObject c = data.find("storeClasses", "sc_id", id.trim());
                if (c == null) continue;
                JsonObject e = new JsonObject();
                e.addProperty("sc_id", s(c, "sc_id"));
                e.addProperty("store_class", s(c, "sc_name"));
                e.addProperty("store_img", url(r.base, "class", s(c, "sc_image")));
                classes.add(e);
            }
            o.add("sc_name", classes);
            JsonArray goods = new JsonArray();
            for (JsonObject g : reversed(data.where("goods", "store_id", s(st, "store_id")))) {
                if (goods.size() < 10) goods.add(data.goodsOut(r.base, g, r.me));
            }
            o.add("goods_list", goods);
            rows.add(o);
        }
        return listOf(r, rows);
    }

    private Object storePositions(Req r) {
        r.params.put("sort", new ArrayList<>(Collections.singletonList("nearby")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : companies(r, "stores", "store", "recommend")) {
            if (s(st, "lat").isEmpty() || s(st, "lng").isEmpty()) continue;
            JsonObject full = data.storeOut(r.base, st, r.me, r.p("lat"), r.p("lng"), false);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"store_id", "store_name", "is_recommend", "is_friend", "lng", "lat", "distance", "store_avatar", "total"}) {
                o.add(k, full.get(k));
            }
            rows.add(o);
        }
        return listOf(r, rows);
    }

    private Object agents(Req r) {
        if (!r.p("id").isEmpty()) {
            JsonObject ag = data.find("agents", "agent_id", r.p("id"));
            if (ag == null) return fail("店铺不存在");
            ag.addProperty("agent_visit", String.valueOf(toInt(s(ag, "agent_visit")) + 1));
            recordVisit(r, "agent", s(ag, "agent_id"), s(ag, "member_id"));
            return ok("", data.agentOut(r.base, ag, r.me, r.p("lat"), r.p("lng"), false));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ag : companies(r, "agents", "agent", "is_recommend")) {
            rows.add(data.agentOut(r.base, ag, r.me, r.p("lat"), r.p("lng"), false));
        }
        return listOf(r, rows);
    }

    private Object agentPositions(Req r) {
        r.params.put("sort", new ArrayList<>(Collections.singletonList("nearby")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ag : companies(r, "agents", "agent", "is_recommend")) {
            if (s(ag, "lat").isEmpty() || s(ag, "lng").isEmpty()) continue;
            JsonObject full = data.agentOut(r.base, ag, r.me, r.p("lat"), r.p("lng"), false);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"agent_id", "agent_name", "is_recommend", "is_friend", "lng", "lat", "distance", "agent_address"}) {
                o.add(k, full.get(k));
            }
            rows.add(o);
        }
        return listOf(r, rows);
    }

    // ================================================================= circles and themes

    private List<JsonObject> circles(Req r, List<JsonObject> source, boolean withThemes) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : source) {
            JsonObject o = data.circleOut(r.base, c, r.me);
            if (withThemes) {
                JsonArray child = new JsonArray();
                for (JsonObject t : reversed(data.where("themes", "circle_id", s(c, "circle_id")))) {
                    if (child.size() < 3) child.add(data.themeOut(r.base, t, r.me));
                }
                o.add("child", child);
            }
            rows.add(o);
        }
        return rows;
    }

    private Object circleDetail(Req r) {
        JsonObject c = data.find("circles", "circle_id", r.p("id"));
        return c == null ? fail("圈子不存在") : ok("", data.circleOut(r.base, c, r.me));
    }

    private Object myCircles(Req r) {
        List<JsonObject> joined = new ArrayList<>();
        for (JsonObject j : data.where("circleJoins", "member_id", r.myId())) {
            JsonObject c = data.find("circles", "circle_id", s(j, "circle_id"));
            if (c != null) joined.add(c);
        }
        return listOf(r, circles(r, joined, true));
    }

    private Object joinCircle(Req r) {
        JsonObject c = data.find("circles", "circle_id", r.p("id"));
        if (c == null) return fail("圈子不存在");
        for (JsonObject j : data.where("circleJoins", "circle_id", r.p("id"))) {
            if (s(j, "member_id").equals(r.myId())) return fail("您已加入该圈子");
        }
        JsonObject j = new JsonObject();
        j.addProperty("circle_id", r.p("id"));
        j.addProperty("member_id", r.myId());
        data.insert("circleJoins", null, j);
        return ok("加入成功", null);
    }

    private List<JsonObject> themeRows(Req r, List<JsonObject> source) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : reversed(source)) rows.add(data.themeOut(r.base, t, r.me));
        return rows;
    }

    /** GET del / id / uid / cid (none = the member's own themes); POST ?cid= posts a theme (theme_content = image names, comma-joined). */
    private Object themes(Req r) {
        if (r.post()) {
            if (data.find("circles", "circle_id", r.p("cid")) == null) return fail("请选择圈子");
            if (r.p("theme_name").isEmpty()) return fail("请填写主题内容");
            List<String> images = new ArrayList<>();
            for (String v : r.p("theme_content").split(",")) {
                if (!v.trim().isEmpty()) images.add(imageName(v.trim()));
            }
            JsonObject t = new JsonObject();
            t.addProperty("circle_id", r.p("cid"));
            t.addProperty("member_id", r.myId());
            t.addProperty("theme_name", r.p("theme_name"));
            t.addProperty("theme_type", "img");
            t.add("theme_content", ShopData.strings(images));
            t.addProperty("theme_addtime", now());
            t.addProperty("theme_browsecount", "0");
            data.insert("themes", "theme_id", t);
            return ok("发布成功", null);
        }
        if (!r.p("del").isEmpty()) {
            JsonObject t = data.find("themes", "theme_id", r.p("del"));
            if (t == null || !s(t, "member_id").equals(r.myId())) return fail("只能删除自己发表的主题");
            data.remove("themes", t);
            for (JsonObject x : data.where("replies", "theme_id", r.p("del"))) data.remove("replies", x);
            for (JsonObject x : data.where("likes", "theme_id", r.p("del"))) data.remove("likes", x);
            return ok("删除成功", null);
        }
        if (!r.p("id").isEmpty()) {
            JsonObject t = data.find("themes", "theme_id", r.p("id"));
            if (t == null) return fail("主题不存在");
            t.addProperty("theme_browsecount", String.valueOf(toInt(s(t, "theme_browsecount")) + 1));
            return ok("", data.themeOut(r.base, t, r.me));
        }
        if (!r.p("uid").isEmpty()) return listOf(r, themeRows(r, data.where("themes", "member_id", r.p("uid"))));
        if (!r.p("cid").isEmpty()) return listOf(r, themeRows(r, data.where("themes", "circle_id", r.p("cid"))));
        return listOf(r, themeRows(r, data.where("themes", "member_id", r.myId())));
    }

    private Object replies(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : reversed(data.where("replies", "theme_id", r.p("id")))) rows.add(data.replyOut(r.base, x));
        return listOf(r, rows);
    }

    /** Reply to a theme (?id= theme id, reply_content); the theme's author gets a comment message. */
    private Object reply(Req r) {
        JsonObject t = data.find("themes", "theme_id", r.p("id"));
        if (t == null) return fail("主题不存在");
        if (r.p("reply_content").isEmpty()) return fail("请填写评论内容");
        JsonObject x = new JsonObject();
        x.addProperty("theme_id", r.p("id"));
        x.addProperty("member_id", r.myId());
        x.addProperty("reply_content", r.p("reply_content"));
        x.addProperty("reply_addtime", now());
        data.insert("replies", "reply_id", x);
        if (!s(t, "member_id").equals(r.myId())) {
            JsonObject m = new JsonObject();
            m.addProperty("msg_type", "2");
            m.addProperty("msg_title", "您的主题有新评论");
            m.addProperty("msg_content", r.p("reply_content"));
            m.addProperty("msg_time", now());
            m.addProperty("from_member_id", r.myId());
            m.addProperty("read_member_id", s(t, "member_id"));
            m.addProperty("is_read", "0");
            data.insert("messages", "msg_id", m);
        }
        return ok("评论成功", null);
    }

    private Object like(Req r) {
        if (data.find("themes", "theme_id", r.p("id")) == null) return fail("主题不存在");
        JsonObject mine = null;
        for (JsonObject l : data.where("likes", "theme_id", r.p("id"))) {
            if (s(l, "member_id").equals(r.myId())) mine = l;
        }
        if ("1".equals(r.p("cancel"))) {
            if (mine != null) data.remove("likes", mine);
            return ok("已取消点赞", null);
        }
        if (mine == null) {
            JsonObject l = new JsonObject();
            l.addProperty("theme_id", r.p("id"));
            l.addProperty("member_id", r.myId());
            data.insert("likes", null, l);
        }
        return ok("点赞成功", null);
    }

    // ================================================================= raise (sponsorship)

    private JsonObject myActiveOrder(Req r, String zcId) {
        if (r.me == null) return null;
        for (JsonObject o : data.activeOrders(zcId)) {
            if (s(o, "member_id").equals(r.myId())) return o;
        }
        return null;
    }

    /** ?id= one project (RaiseItem: hasOrder/is_success for the member); otherwise all projects (Raise). */
    private Object raises(Req r) {
        if (!r.p("id").isEmpty()) {
            JsonObject zc = data.find("raises", "zc_id", r.p("id"));
            if (zc == null) return fail("项目不存在");
            JsonObject o = data.raiseOut(r.base, zc);
            JsonObject order = myActiveOrder(r, r.p("id"));
            o.addProperty("hasOrder", order == null ? 0 : 1);
            o.addProperty("is_success", order != null && "2".equals(s(order, "zco_status")) ? 1 : 0);
            o.addProperty("is_overtime", data.raiseEnded(zc) ? 1 : 0);
            o.addProperty("zco_id", order == null ? "0" : s(order, "zco_id"));
            o.addProperty("member_id", r.myId());
            o.addProperty("member_name", s(r.me, "member_name"));
            o.addProperty("member_mobile", s(r.me, "member_mobile"));
            o.addProperty("member_phone", s(r.me, "member_mobile"));
            o.addProperty("city_id", s(order, "area_id"));
            o.addProperty("province_id", data.areaParent(s(order, "area_id")));
            return ok("", o);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject zc : data.all("raises")) rows.add(data.raiseOut(r.base, zc));
        return listOf(r, rows);
    }

    /** GET ?zid= the project's supporters (RaiseDetail); POST zid, areaid, mobile, num: a shop joins (datas.value = order id). */
    private Object raiseOrders(Req r) {
        if (!r.post()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : reversed(data.activeOrders(r.p("zid")))) rows.add(data.raiseDetailOut(r.base, o));
            return listOf(r, rows);
        }
        if (r.me == null) return loginRequired(r);
        if (!"2".equals(s(r.me, "member_type"))) return fail("只有家具店会员可以报名");
        JsonObject zc = data.find("raises", "zc_id", r.p("zid"));
        if (zc == null) return fail("项目不存在");
        if (data.raiseEnded(zc)) return fail("活动已结束");
        int num = toInt(r.p("num"));
        if (num < 1) return fail("请填写报名数量");
        if (r.p("mobile").isEmpty()) return fail("请填写联系电话");
        if (myActiveOrder(r, r.p("zid")) != null) return fail("您已报名该项目，请到我的众筹中查看");
        JsonObject o = new JsonObject();
        o.addProperty("zc_id", r.p("zid"));
        o.addProperty("member_id", r.myId());
        o.addProperty("area_id", r.p("areaid"));
        o.addProperty("mobile", r.p("mobile"));
        o.addProperty("num", String.valueOf(num));
        o.addProperty("zco_price", money(toDouble(s(zc, "zc_price")) * num));
        o.addProperty("zco_earnest", money(toDouble(s(zc, "zc_earnest")) * num));
        o.addProperty("zco_status", "1");
        o.addProperty("zco_time", now());
        data.insert("raiseOrders", "zco_id", o);
        o.addProperty("zco_number", "ZQY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s(o, "zco_id"));
        JsonObject holder = new JsonObject();
        holder.addProperty("value", s(o, "zco_id"));
        return ok("报名成功，请支付定金", holder);
    }

    /** The member's orders: GET del (cancels an unpaid order) / id (Raise) / list. */
    private Object myRaiseOrders(Req r) {
        if (!r.p("del").isEmpty()) return cancelRaiseOrder(r, r.p("del"));
        if (!r.p("id").isEmpty()) {
            JsonObject o = data.find("raiseOrders", "zco_id", r.p("id"));
            if (o == null || !s(o, "member_id").equals(r.myId())) return fail("订单不存在");
            return ok("", data.raiseOrderOut(r.base, o));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : reversed(data.where("raiseOrders", "member_id", r.myId()))) rows.add(data.raiseOrderOut(r.base, o));
        return listOf(r, rows);
    }

    private Object cancelRaiseOrder(Req r, String id) {
        JsonObject o = data.find("raiseOrders", "zco_id", id);
        if (o == null || !s(o, "member_id").equals(r.myId())) return fail("订单不存在");
        if ("2".equals(s(o, "zco_status"))) return fail("已付款的订单不能取消");
        o.addProperty("zco_status", "4");
        return ok("订单已取消", null);
    }

    /** Pay/getCharge?id=order&type=1 (alipay) | 2 (wx): a charge object for the order's earnest; the order stays unpaid. */
    private Object charge(Req r) {
        JsonObject o = data.find("raiseOrders", "zco_id", r.p("id"));
        if (o == null || !s(o, "member_id").equals(r.myId())) return fail("订单不存在");
        JsonObject zc = data.find("raises", "zc_id", s(o, "zc_id"));
        if (!"1".equals(s(o, "zco_status")) || zc == null || data.raiseEnded(zc)) return fail("该订单不能支付");
        String channel = "1".equals(r.p("type")) ? "alipay" : "2".equals(r.p("type")) ? "wx" : "";
        if (channel.isEmpty()) return fail("不支持的支付方式");
        o.addProperty("payment_name", channel);
        // The charge is built locally with paid false, and no payment provider is contacted. No
        // handler in this class sets zco_status to 2 (paid), so an order created through this stub
        // stays unpaid after charge. A real payment would only move it on through the provider.
        JsonObject c = new JsonObject();
        c.addProperty("id", "ch_" + s(o, "zco_number"));
        c.addProperty("object", "charge");
        c.addProperty("livemode", false);
        c.addProperty("paid", false);
        c.addProperty("channel", channel);
        c.addProperty("order_no", s(o, "zco_number"));
        c.addProperty("amount", Math.round(toDouble(s(o, "zco_earnest")) * 100));
        c.addProperty("currency", "cny");
        c.addProperty("subject", s(zc, "zc_name"));
        c.addProperty("body", "定金");
        c.addProperty("created", System.currentTimeMillis() / 1000);
        return ok("", c);
    }

    // ================================================================= misc public

    private Object update(Req r) {
        JsonObject u = data.update.deepCopy();
        u.addProperty("url", url(r.base, "apk", imageName(s(u, "url"))));
        return ok("", u);
    }

    private static String link(Req r, String target) {
        return target.isEmpty() || target.startsWith("http") ? target : r.base + target;
    }

    private Object ads(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : data.where("ads", "slot", r.p("id"))) {
            JsonObject o = a.deepCopy();
            o.remove("slot");
            o.addProperty("img", url(r.base, "ad", s(a, "img")));
            o.addProperty("url", link(r, s(a, "url")));
            rows.add(o);
        }
        return listOf(r, rows);
    }

    private Object reportError(Req r) {
        if (r.p("err_msg").isEmpty()) return fail("缺少异常信息");
        JsonObject e = new JsonObject();
        e.addProperty("err_msg", r.p("err_msg"));
        e.addProperty("err_model", r.p("err_model"));
        e.addProperty("err_version", r.p("err_version"));
        e.addProperty("err_time", now());
        data.insert("errors", "err_id", e);
        return ok("已收到", null);
    }

    /** GET: the open cities as a bare array (the app stores it as List<City>). POST: the city id for a located city (IndexCityData). */
    private Object city(Req r) {
        if (!r.post()) {
            JsonArray a = new JsonArray();
            for (JsonObject c : data.all("cities")) a.add(c.deepCopy());
            return a;
        }
        JsonObject o = new JsonObject();
        String name = r.p("cityName");
        for (JsonObject c : data.all("cities")) {
            String cn = s(c, "city_name");
            if (!name.isEmpty() && (cn.equals(name) || cn.replace("市", "").equals(name.replace("市", "")))) {
                o.addProperty("city_id", toInt(s(c, "city_id")));
                o.addProperty("city_name", cn);
                o.addProperty("not_exist", 0);
                o.addProperty("not_exist_msg", "");
                return ok("", o);
            }
        }
        o.addProperty("city_id", -1);
        o.addProperty("city_name", r.p("cityName"));
        o.addProperty("not_exist", 1);
        o.addProperty("not_exist_msg", "该地区未开放，请重新选择");
        return ok("", o);
    }

    // ================================================================= web pages

    static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A plain page; the close button calls the app's appweb.closePage bridge when it is there. */
    static Resp html(int code, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;color:#333}img{max-width:100%}"
                + "table{border-collapse:collapse;width:100%}td,th{border:1px solid #ddd;padding:6px}"
                + "a.btn,button{display:inline-block;margin:8px 8px 0 0;padding:8px 14px;border:1px solid #4a7ab5;"
                + "border-radius:4px;background:#fff;color:#4a7ab5;text-decoration:none}</style></head><body>"
                + "<h2>" + esc(title) + "</h2>" + body
                + "<p><button onclick=\"if(window.appweb){appweb.closePage()}else{history.back()}\">关闭</button></p>"
                + "</body></html>";
        return new Resp(code, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private Object indexPage(Req r) {
        StringBuilder b = new StringBuilder("<ul>");
        for (JsonObject g : data.all("goods")) {
            b.append("<li><a href=\"/Goods/detail.html?id=").append(s(g, "goods_id")).append("\">")
                    .append(esc(s(g, "goods_name"))).append("</a></li>");
        }
        return html(200, "家具商城", b.append("</ul>").toString());
    }

    private Object memberPage(Req r) {
        if (r.me == null) return html(200, "会员中心", "<p>您还没有登录。</p><a class=\"btn\" href=\"/User/Index/login.html\">登录</a>");
        return html(200, "会员中心", "<p>" + esc(s(r.me, "member_name")) + "，等级 " + esc(s(r.me, "level"))
                + "，积分 " + esc(s(r.me, "member_points")) + "</p>");
    }

    private Object levelPage(Req r) {
        String[][] levels = {{"1", "普通会员", "0"}, {"2", "银牌会员", "100"}, {"3", "金牌会员", "300"}};
        StringBuilder b = new StringBuilder();
        if (r.me != null) {
            b.append("<p>您当前为 ").append(esc(s(r.me, "level"))).append(" 级会员，积分 ")
                    .append(esc(s(r.me, "member_points"))).append("。</p>");
        }
        b.append("<table><tr><th>等级</th><th>名称</th><th>所需积分</th></tr>");
        for (String[] l : levels) {
            b.append("<tr><td>").append(l[0]).append("</td><td>").append(l[1]).append("</td><td>").append(l[2]).append("</td></tr>");
        }
        b.append("</table><p>每日签到可得5积分；等级越高，店铺在列表中的展示越靠前。</p>");
        return html(200, "会员等级", b.toString());
    }

    private Object agreementPage(Req r) {
        return html(200, "用户协议", "<p>1. 注册用户应提供真实的家具厂或家具店信息。</p>"
                + "<p>2. 用户发布的商品、图片和圈子内容须合法，不得侵犯他人权益。</p>"
                + "<p>3. 平台仅提供信息展示与交流服务，交易由双方自行约定。</p>"
                + "<p>4. 用户应妥善保管账号和密码。</p>");
    }

    private Object goodsPage(Req r) {
        JsonObject g = data.find("goods", "goods_id", r.p("id"));
        if (g == null) return html(404, "商品不存在", "<p>商品不存在或已下架。</p>");
        JsonObject o = data.goodsOut(r.base, g, r.me);
        return html(200, s(o, "goods_name"), "<img src=\"" + esc(s(o, "goods_image")) + "\">"
                + "<p>价格：¥" + esc(s(o, "goods_price")) + "</p><p>材质：" + esc(s(o, "quality")) + "　颜色：" + esc(s(o, "color")) + "</p>"
                + "<div>" + s(o, "goods_body") + "</div>"
                + "<a class=\"btn\" href=\"/Store/detail.html?id=" + esc(s(g, "store_id")) + "\">" + esc(s(o, "store_name")) + "</a>");
    }

    private Object storePage(Req r) {
        JsonObject st = data.find("stores", "store_id", r.p("id"));
        if (st == null) return html(404, "厂家不存在", "<p>厂家不存在。</p>");
        StringBuilder b = new StringBuilder("<p>" + esc(s(st, "store_address")) + "</p><div>" + s(st, "store_content") + "</div><ul>");
        for (JsonObject g : data.where("goods", "store_id", r.p("id"))) {
            b.append("<li><a href=\"/Goods/detail.html?id=").append(s(g, "goods_id")).append("\">").append(esc(s(g, "goods_name"))).append("</a></li>");
        }
        return html(200, s(st, "store_name"), b.append("</ul>").toString());
    }

    private Object agentPage(Req r) {
        JsonObject ag = data.find("agents", "agent_id", r.p("id"));
        if (ag == null) return html(404, "店铺不存在", "<p>店铺不存在。</p>");
        return html(200, s(ag, "agent_name"), "<p>" + esc(s(ag, "agent_address")) + "</p><p>经营品牌：" + esc(s(ag, "agent_brand"))
                + "</p><div>" + s(ag, "agent_content") + "</div>");
    }

    private Object themePage(Req r) {
        JsonObject t = data.find("themes", "theme_id", r.p("id"));
        if (t == null) return html(404, "主题不存在", "<p>主题不存在。</p>");
        JsonObject o = data.themeOut(r.base, t, r.me);
        StringBuilder b = new StringBuilder("<p>" + esc(s(o, "member_name")) + " · " + esc(s(o, "theme_addtime")) + "</p>");
        for (JsonElement img : o.getAsJsonArray("theme_content")) b.append("<img src=\"").append(esc(img.getAsString())).append("\">");
        b.append("<ul>");
        for (JsonObject x : data.where("replies", "theme_id", r.p("id"))) {
            JsonObject rep = data.replyOut(r.base, x);
            b.append("<li>").append(esc(s(rep, "member_name"))).append("：").append(esc(s(rep, "reply_content"))).append("</li>");
        }
        return html(200, s(t, "theme_name"), b.append("</ul>").toString());
    }

    /** The member's sponsorship orders; unpaid ones link to Pay/payout?id=&type= (the app turns those into a payment). */
    private Object raiseOrderPage(Req r) {
        if (r.me == null) return html(200, "我的众筹", "<p>请先登录。</p><a class=\"btn\" href=\"/User/Index/login.html\">登录</a>");
        StringBuilder b = new StringBuilder("<table><tr><th>项目</th><th>数量</th><th>定金</th><th>状态</th></tr>");
        String[] names = {"", "未付款", "已付款", "已过期", "已取消"};
        for (JsonObject ord : reversed(data.where("raiseOrders", "member_id", r.myId()))) {
            JsonObject o = data.raiseOrderOut(r.base, ord);
            int st = Math.max(0, Math.min(4, toInt(s(o, "zco_status"))));
            b.append("<tr><td>").append(esc(s(o, "zc_name"))).append("</td><td>").append(esc(s(o, "num")))
                    .append("</td><td>").append(esc(s(o, "zco_earnest"))).append("</td><td>").append(names[st]);
            if (st == 1) {
                b.append("<br><a class=\"btn\" href=\"/Pay/payout?id=").append(s(o, "zco_id")).append("&type=1\">支付宝</a>")
                        .append("<a class=\"btn\" href=\"/Pay/payout?id=").append(s(o, "zco_id")).append("&type=2\">微信</a>");
            }
            b.append("</td></tr>");
        }
        return html(200, "我的众筹", b.append("</table>").toString());
    }

    private Object designPage(Req r) {
        StringBuilder b = new StringBuilder("<p>按风格挑选家具厂：</p><ul>");
        for (JsonObject c : data.all("storeClasses")) {
            b.append("<li>").append(esc(s(c, "sc_name"))).append("<ul>");
            for (JsonObject st : data.all("stores")) {
                if (containsId(s(st, "sc_id"), s(c, "sc_id"))) {
                    b.append("<li><a href=\"/Store/detail.html?id=").append(s(st, "store_id")).append("\">")
                            .append(esc(s(st, "store_name"))).append("</a></li>");
                }
            }
            b.append("</ul></li>");
        }
        return html(200, "设计服务", b.append("</ul>").toString());
    }

    /** Holding this lock keeps every request waiting (tests see what the app shows before the server answers). */
    public Object lock() {
        return data;
    }

    /** Record counts (for tests and the log). */
    public Map<String, Integer> sizes() {
        synchronized (data) {
            return new HashMap<>(data.sizes());
        }
    }
}
