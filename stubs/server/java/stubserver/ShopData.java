/*
 * Stand-in replacement of the app's shop server, for tests and local runs (not the real server).
 * ShopData holds the server's records in memory, seeded from stubs/server/data.json, and shapes
 * them into the JSON the app's models read (field names = the models' field names).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ShopData {

    /** Fields every record of a kind carries (missing ones are filled with ""), so the app never reads null. */
    private static final Map<String, String[]> FIELDS = new HashMap<>();

    static {
        FIELDS.put("members", ("member_id member_name member_passwd member_type member_truename member_avatar member_email"
                + " member_mobile member_sex member_time member_login_time member_old_login_time member_login_num"
                + " member_points member_exppoints level member_state member_wxunionid member_wxopenid member_wxinfo"
                + " member_wx_bind member_provinceid member_cityid member_areaid member_areainfo member_msg_switch class_id"
                + " member_email_bind member_mobile_bind member_login_ip member_old_login_ip inviter").split(" "));
        FIELDS.put("stores", ("store_id member_id store_name sc_id store_avatar store_bgimg store_yyzz store_address"
                + " store_phone store_mobile store_keywords store_description store_brief store_content store_starttime_year"
                + " store_starttime_month store_sale store_area lng lat jingweidu province_id city_id is_recommend is_friend"
                + " is_retail is_service store_score store_visit level store_time").split(" "));
        FIELDS.put("agents", ("agent_id member_id agent_name sc_id agent_logo agent_brand agent_address agent_yyzz"
                + " agent_phone agent_mobile agent_area agent_sale agent_starttime_year agent_starttime_month agent_content"
                + " lng lat province_id city_id is_recommend is_friend level agent_score agent_visit agent_time").split(" "));
        FIELDS.put("goods", ("goods_id store_id goods_name gc_id gc_id_1 gc_id_2 goods_price transmit is_special quality"
                + " color size_1 size_2 size_3 goods_body goods_image goods_click goods_state goods_addtime goods_edittime"
                + " evaluation_count evaluation_good_star").split(" "));
        FIELDS.put("circles", "circle_id circle_name circle_englishtitle circle_desc circle_img circle_bgimg circle_bgimgnew circle_bgcolor".split(" "));
        FIELDS.put("themes", "theme_id circle_id member_id theme_name theme_type theme_addtime theme_browsecount".split(" "));
        FIELDS.put("replies", "reply_id theme_id member_id reply_content reply_addtime".split(" "));
        FIELDS.put("raises", ("zc_id store_id zc_name zc_image zc_brief zc_description zc_tags zc_sort zc_price zc_earnest"
                + " zc_limit_people zc_begin_time zc_end_time zc_is_recommend zc_is_effect zc_focus_count").split(" "));
        FIELDS.put("raiseOrders", ("zco_id zc_id member_id area_id mobile num zco_price zco_earnest zco_status zco_number zco_time payment_name"
                + " payment_number pay_time").split(" "));
        FIELDS.put("messages", "msg_id msg_type msg_title msg_content msg_time from_member_id read_member_id is_read".split(" "));
        FIELDS.put("favorites", "fav_id member_id fav_type target_id target_name fav_time".split(" "));
        FIELDS.put("visits", "visit_id target_type store_id visit_target visit_uid visit_from visit_date visit_time".split(" "));
        FIELDS.put("ads", "slot img url desc title1 title2 bgcolor".split(" "));
    }

    static final String[] KINDS = {"members", "stores", "agents", "storeClasses", "goodsClasses", "goods", "circles",
            "circleJoins", "themes", "replies", "likes", "raises", "raiseOrders", "messages", "favorites", "visits", "ads",
            "cities", "signs", "feedback", "errors"};

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    /** Served files: "kind/name" -> bytes (seed PNGs, uploads, the update package). */
    final Map<String, byte[]> files = new HashMap<>();
    /** Session id -> member id. */
    final Map<String, String> sessions = new HashMap<>();
    /** Codes "sent" by SMS: recipient (mobile or contact) -> code. */
    final Map<String, String> sentCodes = new HashMap<>();
    /** Password-reset codes: code -> member id. */
    final Map<String, String> resetCodes = new HashMap<>();
    JsonArray areas = new JsonArray();
    JsonObject update = new JsonObject();
    /** Area id -> {aname, pid}, flattened from the area tree. */
    private final Map<String, JsonObject> areaIndex = new HashMap<>();

    ShopData(Reader seed) throws IOException {
        JsonObject root = JsonParser.parseReader(seed).getAsJsonObject();
        for (String kind : KINDS) {
            List<JsonObject> list = new ArrayList<>();
            if (root.has(kind)) {
                for (JsonElement e : root.getAsJsonArray(kind)) {
                    list.add(normalise(kind, e.getAsJsonObject()));
                }
            }
            tables.put(kind, list);
        }
        if (root.has("areas")) areas = root.getAsJsonArray("areas");
        indexAreas(areas);
        if (root.has("update")) update = root.getAsJsonObject("update");
        if (root.has("images")) {
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("images").entrySet()) {
                for (JsonElement name : e.getValue().getAsJsonArray()) {
                    String key = e.getKey() + "/" + name.getAsString();
                    // Each seeded image name gets a generated 48 by 48 PNG of one colour instead
                    // of picture content. The colour comes from the hash of its "kind/name" key,
                    // so the same key always gives the same tile.
                    files.put(key, solidPng(48, 48, key.hashCode()));
                }
            }
        }
        // The update package holds only a manifest and version.txt, with no app code or Android
        // manifest, so Android cannot install it. It only gives the update record's URL a file to
        // download.
        files.put("apk/update.apk", updatePackage());
    }

    // ----------------------------------------------------------------- tables and records

    List<JsonObject> all(String kind) {
        return tables.get(kind);
    }

    JsonObject find(String kind, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject o : tables.get(kind)) {
            if (value.equals(s(o, key))) return o;
        }
        return null;
    }

    List<JsonObject> where(String kind, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : tables.get(kind)) {
            if (value != null && value.equals(s(o, key))) out.add(o);
        }
        return out;
    }

    /** Adds a record under a new numeric id kept in idKey (if idKey is not null) and returns it. */
    JsonObject insert(String kind, String idKey, JsonObject o) {
        if (idKey != null) o.addProperty(idKey, String.valueOf(nextId(kind, idKey)));
        tables.get(kind).add(normalise(kind, o));
        return o;
    }

    boolean remove(String kind, JsonObject o) {
        return tables.get(kind).remove(o);
    }

    private int nextId(String kind, String idKey) {
        Integer last = lastIds.get(kind);
        if (last == null) {
            last = 0;
            for (JsonObject o : tables.get(kind)) last = Math.max(last, toInt(s(o, idKey)));
        }
        lastIds.put(kind, last + 1);
        return last + 1;
    }

    private static JsonObject normalise(String kind, JsonObject o) {
        String[] fields = FIELDS.get(kind);
        if (fields != null) {
            for (String f : fields) {
                if (!o.has(f) || o.get(f).isJsonNull()) o.addProperty(f, "");
            }
        }
        return o;
    }

    // ----------------------------------------------------------------- small helpers

    static String s(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static int toInt(String v) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double toDouble(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(new JsonPrimitive(v));
        return a;
    }

    static List<String> list(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive() && !x.getAsString().isEmpty()) out.add(x.getAsString());
            }
        }
        return out;
    }

    /** URL of a served file; names already holding a URL are kept. */
    static String url(String base, String kind, String name) {
        if (name == null || name.isEmpty()) return "";
        if (name.startsWith("http://") || name.startsWith("https://")) return name;
        return base + kind + "/" + name;
    }

    /** A saved image name from what a client sends back: a bare name, or one of our URLs. */
    static String imageName(String value) {
        if (value == null) return "";
        int slash = value.lastIndexOf('/');
        return slash >= 0 ? value.substring(slash + 1) : value;
    }

    /** Distance in km between two lat/lng points, or -1 when one of them is missing. */
    static double distance(String lat1, String lng1, String lat2, String lng2) {
        if (lat1.isEmpty() || lng1.isEmpty() || lat2.isEmpty() || lng2.isEmpty()) return -1;
        double a1 = Math.toRadians(toDouble(lat1)), a2 = Math.toRadians(toDouble(lat2));
        double dLat = a2 - a1, dLng = Math.toRadians(toDouble(lng2) - toDouble(lng1));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(a1) * Math.cos(a2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** Range filter as the select screens send it: "100-" (below), "100-500", "1000+" (from); "" = any. */
    static boolean inRange(String range, double value) {
        if (range == null || range.isEmpty()) return true;
        if (range.endsWith("+")) return value >= toDouble(range.substring(0, range.length() - 1));
        if (range.endsWith("-")) return value < toDouble(range.substring(0, range.length() - 1));
        int dash = range.indexOf('-');
        if (dash < 0) return true;
        return value >= toDouble(range.substring(0, dash)) && value < toDouble(range.substring(dash + 1));
    }

    static int yearsSince(String year) {
        int y = toInt(year);
        return y <= 0 ? 0 : Math.max(0, Calendar.getInstance().get(Calendar.YEAR) - y);
    }

    static boolean containsId(String commaList, String id) {
        for (String x : commaList.split(",")) {
            if (x.trim().equals(id)) return true;
        }
        return false;
    }

    // ----------------------------------------------------------------- areas, classes, members

    private void indexAreas(JsonArray nodes) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            areaIndex.put(s(n, "aid"), n);
            if (n.has("child")) indexAreas(n.getAsJsonArray("child"));
        }
    }

    String areaName(String id) {
        return s(areaIndex.get(id), "aname");
    }

    String areaParent(String id) {
        return s(areaIndex.get(id), "pid");
    }

    /** Comma-joined store class names of a comma-joined sc_id list. */
    String classNames(String scIds) {
        StringBuilder b = new StringBuilder();
        for (String id : scIds.split(",")) {
            JsonObject c = find("storeClasses", "sc_id", id.trim());
            if (c != null) b.append(b.length() > 0 ? "," : "").append(s(c, "sc_name"));
        }
        return b.toString();
    }

    JsonObject storeOf(JsonObject member) {
        return member == null ? null : find("stores", "member_id", s(member, "member_id"));
    }

    JsonObject agentOf(JsonObject member) {
        return member == null ? null : find("agents", "member_id", s(member, "member_id"));
    }

    /** The member's company id: its store id (factory) or agent id (shop), "" when none yet. */
    String companyId(JsonObject member) {
        JsonObject c = "1".equals(s(member, "member_type")) ? storeOf(member) : agentOf(member);
        return c == null ? "" : s(c, "1".equals(s(member, "member_type")) ? "store_id" : "agent_id");
    }

    String companyName(JsonObject member) {
        JsonObject c = "1".equals(s(member, "member_type")) ? storeOf(member) : agentOf(member);
        return c == null ? "" : s(c, "1".equals(s(member, "member_type")) ? "store_name" : "agent_name");
    }

    boolean isFavorite(JsonObject me, int type, String targetId) {
        if (me == null) return false;
        for (JsonObject f : where("favorites", "member_id", s(me, "member_id"))) {
            if (s(f, "fav_type").equals(String.valueOf(type)) && s(f, "target_id").equals(targetId)) return true;
        }
        return false;
    }

    // ----------------------------------------------------------------- shaping for the app's models

    /** UserInfo (User/User/read). */
    JsonObject memberOut(String base, JsonObject m) {
        JsonObject o = m.deepCopy();
        o.remove("member_passwd");
        o.addProperty("member_avatar_url", url(base, "user", s(m, "member_avatar")));
        o.addProperty("store_id", companyId(m));
        if (s(m, "member_wx_bind").isEmpty()) o.addProperty("member_wx_bind", "0");
        return o;
    }

    /** CircleUser (User/user/center). */
    JsonObject circleUserOut(String base, JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("member_id", s(m, "member_id"));
        o.addProperty("member_name", s(m, "member_name"));
        o.addProperty("member_avatar", url(base, "user", s(m, "member_avatar")));
        o.addProperty("member_avatar_url", url(base, "user", s(m, "member_avatar")));
        o.addProperty("member_type", s(m, "member_type"));
        o.addProperty("member_sex", s(m, "member_sex"));
        o.addProperty("member_time", s(m, "member_time"));
        o.addProperty("member_login_time", s(m, "member_login_time"));
        String login = s(m, "member_login_time");
        o.addProperty("member_login_date", login.length() >= 10 ? login.substring(0, 10) : login);
        JsonObject company = "1".equals(s(m, "member_type")) ? storeOf(m) : agentOf(m);
        o.addProperty("is_friend", company == null ? "0" : s(company, "is_friend"));
        o.addProperty("company_id", companyId(m));
        o.addProperty("company_name", companyName(m));
        return o;
    }

    /**
     * Store (Store, FactoryInfo, NewStore, PositionStore). forEdit keeps the saved image names in
     * store_avatar/store_yyzz/store_bgimg (FactoryInfo sends them back) with the URLs in *_url;
     * otherwise the image fields hold URLs.
     */
    JsonObject storeOut(String base, JsonObject st, JsonObject me, String lat, String lng, boolean forEdit) {
        JsonObject o = st.deepCopy();
        String avatar = url(base, "store", s(st, "store_avatar"));
        String bg = url(base, "store", s(st, "store_bgimg"));
        o.addProperty("store_avatar_url", avatar);
        o.addProperty("store_yyzz_url", url(base, "store", s(st, "store_yyzz")));
        o.addProperty("store_bgimg2", bg);
        if (!forEdit) {
            o.addProperty("store_avatar", avatar);
            o.addProperty("store_bgimg", bg);
        }
        o.addProperty("sc_name", classNames(s(st, "sc_id")));
        o.addProperty("province_name", areaName(s(st, "province_id")));
        o.addProperty("city_name", areaName(s(st, "city_id")));
        o.addProperty("store_age", yearsSince(s(st, "store_starttime_year")) + "年");
        o.addProperty("store_starttime", s(st, "store_starttime_year"));
        o.addProperty("store_area", s(st, "store_area"));
        o.addProperty("total", String.valueOf(where("goods", "store_id", s(st, "store_id")).size()));
        o.addProperty("favorite", isFavorite(me, 2, s(st, "store_id")) ? 1 : 0);
        o.addProperty("store_score", toInt(s(st, "store_score")));
        o.addProperty("is_retail", toInt(s(st, "is_retail")));
        o.addProperty("is_service", toInt(s(st, "is_service")));
        double d = distance(lat, lng, s(st, "lat"), s(st, "lng"));
        o.addProperty("distance", d < 0 ? "" : String.format("%.2fkm", d));
        return o;
    }

    /** Agent / StoreInfo / PositionShop; forEdit as for storeOut (agent_yyzz stays a name). */
    JsonObject agentOut(String base, JsonObject ag, JsonObject me, String lat, String lng, boolean forEdit) {
        JsonObject o = ag.deepCopy();
        List<String> images = list(ag, "agent_image");
        List<String> urls = new ArrayList<>();
        for (String n : images) urls.add(url(base, "agent", n));
        o.add("agent_image", strings(images));
        o.add("agent_image_url", strings(urls));
        String logo = s(ag, "agent_logo").isEmpty() && !images.isEmpty() ? images.get(0) : s(ag, "agent_logo");
        o.addProperty("agent_logo", url(base, "agent", logo));
        o.addProperty("agent_yyzz_url", url(base, "agent", s(ag, "agent_yyzz")));
        if (!forEdit) o.addProperty("agent_yyzz", url(base, "agent", s(ag, "agent_yyzz")));
        o.addProperty("sc_name", classNames(s(ag, "sc_id")));
        o.addProperty("province_name", areaName(s(ag, "province_id")));
        o.addProperty("city_name", areaName(s(ag, "city_id")));
        String year = s(ag, "agent_starttime_year");
        o.addProperty("agent_starttime", year.isEmpty() ? "" : year + "-" + s(ag, "agent_starttime_month"));
        o.addProperty("agent_age", yearsSince(year) + "年");
        o.addProperty("age", String.valueOf(yearsSince(year)));
        o.addProperty("favorite", isFavorite(me, 3, s(ag, "agent_id")) ? 1 : 0);
        o.addProperty("agent_score", toInt(s(ag, "agent_score")));
        double d = distance(lat, lng, s(ag, "lat"), s(ag, "lng"));
        o.addProperty("distance", d < 0 ? "" : String.format("%.2fkm", d));
        return o;
    }

    /** Goods: goods_image is the cover URL, goods_images the saved names, goods_images_url their URLs. */
    JsonObject goodsOut(String base, JsonObject g, JsonObject me) {
        JsonObject o = g.deepCopy();
        List<String> images = list(g, "goods_images");
        List<String> urls = new ArrayList<>();
        for (String n : images) urls.add(url(base, "goods", n));
        o.add("goods_images", strings(images));
        o.add("goods_images_url", strings(urls));
        String cover = s(g, "goods_image").isEmpty() && !images.isEmpty() ? images.get(0) : s(g, "goods_image");
        o.addProperty("goods_image", url(base, "goods", cover));
        JsonObject gc = find("goodsClasses", "gc_id", s(g, "gc_id"));
        o.addProperty("gc_name", s(gc, "gc_name"));
        JsonObject st = find("stores", "store_id", s(g, "store_id"));
        o.addProperty("store_name", s(st, "store_name"));
        o.addProperty("store_address", s(st, "store_address"));
        o.addProperty("store_mobile", s(st, "store_mobile"));
        o.addProperty("store_phone", s(st, "store_phone"));
        o.addProperty("store_avatar", url(base, "store", s(st, "store_avatar")));
        o.addProperty("store_sale", s(st, "store_sale"));
        o.addProperty("lng", s(st, "lng"));
        o.addProperty("lat", s(st, "lat"));
        o.addProperty("goods_total", String.valueOf(where("goods", "store_id", s(g, "store_id")).size()));
        int favs = 0;
        for (JsonObject f : where("favorites", "target_id", s(g, "goods_id"))) {
            if ("1".equals(s(f, "fav_type"))) favs++;
        }
        o.addProperty("goods_favorite", String.valueOf(favs));
        o.addProperty("favorite", isFavorite(me, 1, s(g, "goods_id")) ? 1 : 0);
        return o;
    }

    /** Circle / CircleDetail / IndexCircle. */
    JsonObject circleOut(String base, JsonObject c, JsonObject me) {
        JsonObject o = c.deepCopy();
        o.addProperty("circle_img", url(base, "circle", s(c, "circle_img")));
        o.addProperty("circle_bgimg", url(base, "circle", s(c, "circle_bgimg")));
        o.addProperty("circle_bgimgnew", url(base, "circle", s(c, "circle_bgimgnew")));
        List<JsonObject> joins = where("circleJoins", "circle_id", s(c, "circle_id"));
        boolean joined = false;
        for (JsonObject j : joins) {
            if (me != null && s(j, "member_id").equals(s(me, "member_id"))) joined = true;
        }
        o.addProperty("apply", joined ? "1" : "0");
        o.addProperty("circle_mcount", String.valueOf(joins.size()));
        o.addProperty("circle_thcount", String.valueOf(where("themes", "circle_id", s(c, "circle_id")).size()));
        return o;
    }

    /** Theme: Circle.ChildEntity, CircleUserInfo and Theme share these keys. */
    JsonObject themeOut(String base, JsonObject t, JsonObject me) {
        JsonObject o = t.deepCopy();
        JsonObject author = find("members", "member_id", s(t, "member_id"));
        o.addProperty("member_name", s(author, "member_name"));
        o.addProperty("member_avatar", url(base, "user", s(author, "member_avatar")));
        o.addProperty("circle_name", s(find("circles", "circle_id", s(t, "circle_id")), "circle_name"));
        List<String> urls = new ArrayList<>();
        for (String n : list(t, "theme_content")) urls.add(url(base, "theme", n));
        o.add("theme_content", strings(urls));
        if (t.has("theme_url") && t.get("theme_url").isJsonObject()) {
            JsonObject tu = t.getAsJsonObject("theme_url").deepCopy();
            tu.addProperty("img", url(base, "theme", s(tu, "img")));
            String link = s(tu, "url");
            if (!link.isEmpty() && !link.startsWith("http")) tu.addProperty("url", base + link);
            o.add("theme_url", tu);
        }
        o.addProperty("theme_commentcount", String.valueOf(where("replies", "theme_id", s(t, "theme_id")).size()));
        List<JsonObject> likes = where("likes", "theme_id", s(t, "theme_id"));
        boolean liked = false;
        for (JsonObject l : likes) {
            if (me != null && s(l, "member_id").equals(s(me, "member_id"))) liked = true;
        }
        o.addProperty("theme_likecount", String.valueOf(likes.size()));
        o.addProperty("liked", liked ? "1" : "0");
        o.addProperty("is_master", me != null && s(t, "member_id").equals(s(me, "member_id")) ? 1 : 0);
        String time = s(t, "theme_addtime");
        o.addProperty("theme_addtime_month", time.length() >= 7 ? String.valueOf(toInt(time.substring(5, 7))) : "");
        o.addProperty("theme_addtime_day", time.length() >= 10 ? time.substring(8, 10) : "");
        return o;
    }

    JsonObject replyOut(String base, JsonObject r) {
        JsonObject o = r.deepCopy();
        JsonObject author = find("members", "member_id", s(r, "member_id"));
        JsonObject theme = find("themes", "theme_id", s(r, "theme_id"));
        o.addProperty("member_name", s(author, "member_name"));
        o.addProperty("member_avatar", url(base, "user", s(author, "member_avatar")));
        o.addProperty("reply_memberid", s(r, "member_id"));
        o.addProperty("reply_membername", s(author, "member_name"));
        o.addProperty("circle_id", s(theme, "circle_id"));
        o.addProperty("is_closed", "0");
        o.addProperty("reply_exp", "0");
        return o;
    }

    /** Msg: sender name, type and company (MsgConentActivity opens the sender's store or shop). */
    JsonObject msgOut(JsonObject m) {
        JsonObject o = m.deepCopy();
        JsonObject from = find("members", "member_id", s(m, "from_member_id"));
        o.addProperty("from_member_name", from == null ? "系统消息" : s(from, "member_name"));
        o.addProperty("member_type", from == null ? "0" : s(from, "member_type"));
        o.addProperty("company_id", from == null ? "" : companyId(from));
        o.addProperty("is_read", toInt(s(m, "is_read")));
        o.addProperty("is_del", "0");
        return o;
    }

    /** Collect: target_image from the favourite's goods, store or shop. */
    JsonObject favoriteOut(String base, JsonObject f) {
        JsonObject o = f.deepCopy();
        String type = s(f, "fav_type"), id = s(f, "target_id");
        String image = "";
        if ("1".equals(type)) {
            JsonObject g = find("goods", "goods_id", id);
            if (g != null) image = s(goodsOut(base, g, null), "goods_image");
            o.addProperty("goods_id", id);
        } else if ("2".equals(type)) {
            image = url(base, "store", s(find("stores", "store_id", id), "store_avatar"));
        } else {
            JsonObject a = find("agents", "agent_id", id);
            if (a != null) image = s(agentOut(base, a, null, "", "", false), "agent_logo");
        }
        o.addProperty("target_image", image);
        return o;
    }

    JsonObject visitOut(String base, JsonObject v) {
        JsonObject o = v.deepCopy();
        JsonObject visitor = find("members", "member_id", s(v, "visit_uid"));
        o.addProperty("member_name", s(visitor, "member_name"));
        o.addProperty("member_avatar", url(base, "user", s(visitor, "member_avatar")));
        return o;
    }

    boolean raiseEnded(JsonObject zc) {
        String end = s(zc, "zc_end_time");
        return !end.isEmpty() && end.compareTo(today()) < 0;
    }

    /** Orders of a raise that still count (unpaid or paid, not cancelled). */
    List<JsonObject> activeOrders(String zcId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : where("raiseOrders", "zc_id", zcId)) {
            String st = s(o, "zco_status");
            if ("1".equals(st) || "2".equals(st)) out.add(o);
        }
        return out;
    }

    /** The zc_* part of Raise / RaiseItem, with the counters worked out from the orders. */
    JsonObject raiseOut(String base, JsonObject zc) {
        JsonObject o = zc.deepCopy();
        String image = url(base, "raise", s(zc, "zc_image"));
        o.addProperty("zc_image", image);
        o.addProperty("zc_image_url", image);
        int pieces = 0, orders = 0;
        double amount = 0;
        for (JsonObject ord : activeOrders(s(zc, "zc_id"))) {
            pieces += toInt(s(ord, "num"));
            orders++;
            if ("2".equals(s(ord, "zco_status"))) amount += toDouble(s(ord, "zco_earnest"));
        }
        o.addProperty("zc_support_people", String.valueOf(pieces));
        o.addProperty("zc_sup_count", String.valueOf(orders));
        o.addProperty("zc_support_amount", money(amount));
        boolean ended = raiseEnded(zc);
        o.addProperty("zc_end_time", ended ? "已结束" : s(zc, "zc_end_time"));
        long days = 0;
        if (!ended) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                days = (f.parse(s(zc, "zc_end_time")).getTime() - f.parse(today()).getTime()) / 86400000L;
            } catch (Exception ignored) {
                days = 0;
            }
        }
        o.addProperty("zc_days", String.valueOf(days));
        o.addProperty("zc_is_success", pieces >= toInt(s(zc, "zc_limit_people")) ? "1" : "0");
        o.addProperty("zc_success_time", "");
        o.addProperty("zc_is_delete", "0");
        JsonObject st = find("stores", "store_id", s(zc, "store_id"));
        o.addProperty("store_name", s(st, "store_name"));
        o.addProperty("store_avatar", url(base, "store", s(st, "store_avatar")));
        o.addProperty("store_mobile", s(st, "store_mobile"));
        o.addProperty("store_phone", s(st, "store_phone"));
        return o;
    }

    /** Raise as the member's order (User/RaiseOrder): the raise plus the zco_* fields. */
    JsonObject raiseOrderOut(String base, JsonObject ord) {
        JsonObject zc = find("raises", "zc_id", s(ord, "zc_id"));
        JsonObject o = zc == null ? new JsonObject() : raiseOut(base, zc);
        for (Map.Entry<String, JsonElement> e : ord.entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        String status = s(ord, "zco_status");
        if ("1".equals(status) && zc != null && raiseEnded(zc)) status = "3";
        o.addProperty("zco_status", status);
        JsonObject m = find("members", "member_id", s(ord, "member_id"));
        o.addProperty("member_name", s(m, "member_name"));
        o.addProperty("member_mobile", s(ord, "mobile"));
        o.addProperty("member_phone", s(m, "member_mobile"));
        o.addProperty("city_id", s(ord, "area_id"));
        o.addProperty("province_id", areaParent(s(ord, "area_id")));
        return o;
    }

    /** RaiseDetail: one supporter row of a raise. */
    JsonObject raiseDetailOut(String base, JsonObject ord) {
        JsonObject o = ord.deepCopy();
        JsonObject zc = find("raises", "zc_id", s(ord, "zc_id"));
        JsonObject m = find("members", "member_id", s(ord, "member_id"));
        JsonObject ag = agentOf(m);
        o.addProperty("member_name", s(m, "member_name"));
        o.addProperty("member_contact", s(ord, "mobile"));
        o.addProperty("member_avatar", url(base, "user", s(m, "member_avatar")));
        o.addProperty("agent_name", s(ag, "agent_name"));
        o.addProperty("agent_logo", ag == null ? "" : s(agentOut(base, ag, null, "", "", false), "agent_logo"));
        o.addProperty("zc_img", url(base, "raise", s(zc, "zc_image")));
        o.addProperty("zc_name", s(zc, "zc_name"));
        o.addProperty("zc_sum_price", (int) toDouble(s(ord, "zco_price")));
        o.addProperty("is_success", "2".equals(s(ord, "zco_status")) ? "1" : "0");
        o.addProperty("is_overtime", zc != null && raiseEnded(zc) ? "1" : "0");
        return o;
    }

    // ----------------------------------------------------------------- served files

    /** A w x h PNG of one colour picked from seed (no drawing; just a solid tile). */
    static byte[] solidPng(int w, int h, int seed) {
        int r = 90 + (seed & 0x7f), g = 90 + ((seed >> 8) & 0x7f), b = 90 + ((seed >> 16) & 0x7f);
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) r;
                raw[i++] = (byte) g;
                raw[i++] = (byte) b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10}, 0, 8);
        byte[] ihdr = {0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0};
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, h);
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4], crcBytes = new byte[4];
        putInt(len, 0, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        putInt(crcBytes, 0, (int) crc.getValue());
        out.write(len, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(crcBytes, 0, 4);
    }

    /** The file behind the update record's URL: a zip (APK container) naming the version. */
    private byte[] updatePackage() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write("Manifest-Version: 1.0\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((s(update, "version") + " " + s(update, "version_name") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** Counts used by the pages and tests. */
    Map<String, Integer> sizes() {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (String k : KINDS) m.put(k, tables.get(k).size());
        return m;
    }
}
