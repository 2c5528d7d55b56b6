/*
 * Stores settings and serialized objects in Android SharedPreferences files, each named by a
 * title, "_" and a version number. Every open call, static or instance, assigns one static
 * preferences handle, so all SPUtil objects read and write whichever file was opened last. The
 * getters and putters need an earlier open call, or they fail on the null handle. Writes commit
 * synchronously, and put and get turn an object that ObjectOutputStream can write into a Base64
 * string stored under a key.
 */
package com.torverio.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SPUtil {

    /**
     * These are the preference file titles passed to open; DB_LOGIN and LOGIN hold the same text
     * and so open the same file.
     */
    public static final String SETTINGS = "settings"; //设置prefrence
    public static final String DB_LOGIN = "login";
    public static final String AD = "ad"; //广告页share_prefrence
    public static final String USER = "user"; //用户信息share_prefrence
    public static final String MSG = "msg"; //短信表share_prefrence
    public static final String SMS_TIME = "sms_time"; //短信同步share_prefrence
    public static final String LOCATION = "location"; //地址share_prefrence
    public static final String FIRST_PREF = "first_pref"; //第一次进入的信息
    public static final String jSON_DATA =  "json_data";
    public static final String LOGIN =  "login";
    public static final String COOKIE =  "COOKIE";
    public static final String INDEX_DATA =  "INDEX_DATA";
    public static final String TABTWO_STORE ="TABTWO_STORE";
    public static final String FILE = "file";

    /**
     * Static, so it is shared by every instance and replaced by each open call.
     */
    private static SharedPreferences prefrence;

    public static final String PUSH = "PUSH";
    public static final String VERSION = "VERSION";

    public static final String COL_DISABLED_IDS = "col_disabled_ids";
    public static final String COL_DISABLED_GROUP_IDS = "col_disabled_group_ids";


    private Context context;

    /**
     * This singleton is handed out by the static open methods and by newInstance. It is created
     * without a context, so its instance open methods leave the handle unchanged.
     */
    public static SPUtil spUtil = null;

    /**
     * 默认构造
     */
    public SPUtil() {
    }

    /**
     * 根据上下文和prefrence的名称，打开相应的prefrence，单例
     *
     * @param context        上下文
     * @param prefrenceTitle Prefrence的名称
     * @return SPUtil，用来操作本地缓存
     */
    public static SPUtil open(Context context, String prefrenceTitle) {
        if (spUtil == null) {
            spUtil = new SPUtil();
        }
        // The version is fixed at 0, so open(ctx, "user") always uses the file "user_0", the same
        // file the three-argument form opens with version 0.
        int versionCode = 0;

        String title = prefrenceTitle + "_" + versionCode;

        // MODE_PRIVATE keeps the file readable only by this app.
        prefrence = context.getSharedPreferences(title, Context.MODE_PRIVATE);

        return spUtil;

    }

    /**
     * 根据上下文和prefrence的名称，打开相应的prefrence，单例
     *
     * @param context        上下文
     * @param prefrenceTitle Prefrence的名称
     * @param version        版本号
     * @return SPUtil，用来操作本地缓存
     */
    public static SPUtil open(Context context, String prefrenceTitle, int version) {

        if (spUtil == null) {
            spUtil = new SPUtil();
        }

        // open(ctx, "user", 3) uses "user_3", so values written under another version are not seen
        // here.
        String title = prefrenceTitle + "_" + version;

        prefrence = context.getSharedPreferences(title, Context.MODE_PRIVATE);

        return spUtil;

    }

    /**
     * 带上下文的构造函数
     *
     * @param cxt 上下文
     */
    public SPUtil(Context cxt) {
        context = cxt;
    }

    /**
     * 构造一个实体类，便于链式操作
     *
     * @return 一个prefrence操作工具类
     */
    public SPUtil newInstance() {
        // Returns the shared singleton, not this object, so any context given to this instance is
        // not carried over.
        if (spUtil == null) {
            spUtil = new SPUtil();
        }

        return spUtil;
    }

    /**
     * 根据参数打开一个prefrence，结果存储在内部成员prefrence中
     *
     * @param prefrenceTitle prefrence名
     * @return SPUtil,便于链式操作
     */
    public SPUtil open(String prefrenceTitle) {

        // Delegates with version 0, which matches the static two-argument open.
        return open(prefrenceTitle, 0);
    }

    /**
     * 根据参数打开一个prefrence，结果存储在内部成员prefrence中
     *
     * @param prefrenceTitle prefrence名
     * @param version        版本号
     * @return SPUtil,便于链式操作
     */
    public SPUtil open(String prefrenceTitle, int version) {

        // Without a context, as after the no-argument constructor, the handle stays on whatever
        // file was opened before.
        if (context != null) {
            String title = prefrenceTitle + "_" + version;
            prefrence = context.getSharedPreferences(title, Context.MODE_PRIVATE);
        }
        return SPUtil.this;
    }

    /**
     * 返回string类型的prefrence
     *
     * @param key 键
     * @return 值，若无则返回空字符串
     */
    public String getString(String key) {
        // A missing key gives an empty string, which get relies on to detect that nothing is
        // stored.
        return prefrence.getString(key, "");
    }

    public String getString(String key, String defalut) {
        return prefrence.getString(key, defalut);
    }

    /**
     * 返回float类型的prefrence
     *
     * @param key 键
     * @return 值，若无则返回0.0
     */
    public float getFloat(String key) {
        return prefrence.getFloat(key, 0);
    }

    /**
     * 返回int类型的prefrence
     *
     * @param key 键
     * @return 值，若无则返回0
     */
    public int getInt(String key) {
        return prefrence.getInt(key, 0);
    }

    /**
     * 返回boolean类型的prefrence
     *
     * @param key 键
     * @return 值，若无则返回true
     */
    public boolean getBooleanWithTrue(String key) {
        // Defaults to true for keys never written, unlike getBoolean.
        return prefrence.getBoolean(key, true);
    }


    /**
     * 返回boolean类型的prefrence
     *
     * @param key 键
     * @return 值，若无则返回false
     */
    public boolean getBoolean(String key) {
        return prefrence.getBoolean(key, false);
    }

    /**
     * 返回long类型的prefrence
     *
     * @param key 键
     * @return 值，若无则返回0L
     */
    public long getLong(String key) {
        return prefrence.getLong(key, 0L);
    }

    /**
     * preference写人的key-value为boolean类型
     *
     * @param key   键
     * @param value 值
     * @return 当前SPUtil对象，便于链式操作
     */
    public SPUtil putBoolean(String key, Boolean value) {

        // Each put opens its own editor and commits one key at a time.
        SharedPreferences.Editor editor = prefrence.edit();

        editor.putBoolean(key, value);

        // commit blocks until the file is written.
        editor.commit();

        return SPUtil.this;
    }

    /**
     * preference写人的key-value为int类型
     *
     * @param key   键
     * @param value 值
     * @return 当前SPUtil对象，便于链式操作
     */
    public SPUtil putInt(String key, Integer value) {

        SharedPreferences.Editor editor = prefrence.edit();

        editor.putInt(key, value);

        editor.commit();
        return SPUtil.this;
    }


    /**
     * preference写人的key-value为float类型
     *
     * @param key   键
     * @param value 值
     */
    public void putFloat(String key, Float value) {

        SharedPreferences.Editor editor = prefrence.edit();

        editor.putFloat(key, value);

        editor.commit();
    }

    public void putLong(String key, Long value) {
        SharedPreferences.Editor editor = prefrence.edit();

        editor.putLong(key, value);

        editor.commit();
    }

    public SPUtil putString(String key, String value) {

        SharedPreferences.Editor editor = prefrence.edit();

        editor.putString(key, value);

        editor.commit();

        return SPUtil.this;
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = prefrence.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 从内部成员prefrence中取出序列化的对觉
     *
     * @param key 键
     * @return 返回的对象
     */
    public Object get(String key) {
        // Reverses put: the Base64 text is decoded with the same NO_WRAP flag and read back with
        // ObjectInputStream. A missing key or any error, such as a stored class that no longer
        // matches, returns null.
        Object o = null;
        try {
            String temp = this.getString(key);
            if (!TextUtils.isEmpty(temp)) {
                byte[] buffer = Base64.decode(temp, Base64.NO_WRAP);
                ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
                ObjectInputStream ois = new ObjectInputStream(bais);
                o = ois.readObject();
                ois.close();
            }
            return o;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 把对象序列化为到prefrence文件
     *
     * @param key   键
     * @param value 值
     */
    public void put(String key, Object value) {
        try {
            // A null value writes nothing and leaves any earlier value under the key in place.
            if (value != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(value);
                oos.flush();
                oos.close();
                // NO_WRAP keeps the encoded text on one line without breaks, the same flag that
                // get decodes with.
                String product = Base64.encodeToString(baos.toByteArray(),
                        Base64.NO_WRAP);
                this.putString(key, product);
            }
        } catch (Throwable e) {

        }

    }
}
