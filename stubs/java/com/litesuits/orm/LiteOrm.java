/*
 * Keeps one store per application context over a SQLiteOpenHelper on database version 1, whose
 * onCreate and onUpgrade do nothing, so tables come only from ensureTable. Each model class is
 * described once by reflection into a cached TableInfo: its table name, its key field and its
 * column fields, superclass fields included. The table is created with CREATE TABLE IF NOT EXISTS
 * the first time this instance uses that class, so a table that already exists is kept as it is,
 * even when the class has gained fields since. save, update and delete match rows by the key value
 * bound as a parameter. query builds a SELECT from a QueryBuilder and fills objects made through
 * their shortest constructor. Every public method is synchronized on the instance, so the
 * collection save can call the single-object save inside its own transaction.
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Replacement of LiteOrm (library not served): a small object store over Android's SQLite.
 * A model class names its table with @Table; its non-static, non-transient fields that are not
 * marked @Ignore are its columns; the @PrimaryKey field is the key. Tables are created from the
 * fields by reflection the first time a class is used. Numbers, booleans and strings are stored
 * as such, byte[] as a blob, any other field type as Gson JSON text. Every value goes into SQL as
 * a bound parameter.
 */
public class LiteOrm {
    private static final String TAG = "LiteOrm";
    private static LiteOrm singleInstance;

    private final SQLiteOpenHelper helper;
    private final Context appContext;
    private final Gson gson = new Gson();
    private final Map<Class<?>, TableInfo> tables = new HashMap<>();
    private final Set<String> createdTables = new HashSet<>();

    private LiteOrm(Context context, String dbName) {
        appContext = context.getApplicationContext();
        helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created on first use of each model class.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Opens (once per process, i.e. per application) the database file dbName in the app's database folder. */
    public static synchronized LiteOrm newSingleInstance(Context context, String dbName) {
        if (singleInstance == null || singleInstance.appContext != context.getApplicationContext()) {
            if (singleInstance != null) {
                singleInstance.helper.close();
            }
            singleInstance = new LiteOrm(context, dbName);
        }
        return singleInstance;
    }

    /** Statements are not logged, whatever the switch. */
    public void setDebugged(boolean debugged) {
    }

    /**
     * Inserts the object, or replaces the row with the same key. An auto-increment key that is
     * still 0 is left to SQLite, and the new key is written back into the object.
     * Returns the row id, or -1 on failure.
     */
    public synchronized long save(Object entity) {
        if (entity == null) return -1;
        TableInfo info = tableOf(entity.getClass());
        SQLiteDatabase db = helper.getWritableDatabase();
        ensureTable(db, info);
        ContentValues values = toValues(info, entity);
        boolean letDbAssign = false;
        if (info.primaryKey != null) {
            Object key = readField(info.primaryKey, entity);
            letDbAssign = info.autoIncrement && isUnset(key);
            if (letDbAssign) {
                values.remove(quote(info.primaryKey.getName()));
            }
        }
        long rowId = db.insertWithOnConflict(quote(info.name), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (rowId != -1 && letDbAssign) {
            writeKey(info.primaryKey, entity, rowId);
        }
        return rowId;
    }

    /** Saves every object of the collection in one transaction. Returns how many were saved. */
    public synchronized int save(Collection<?> collection) {
        if (collection == null || collection.isEmpty()) return 0;
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (Object o : collection) {
                if (save(o) != -1) count++;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    /** Writes every column of the object into the row with its key. Returns the rows changed. */
    public synchronized int update(Object entity) {
        if (entity == null) return 0;
        TableInfo info = tableOf(entity.getClass());
        if (info.primaryKey == null) return 0;
        SQLiteDatabase db = helper.getWritableDatabase();
        ensureTable(db, info);
        ContentValues values = toValues(info, entity);
        values.remove(quote(info.primaryKey.getName()));
        String[] args = {toArg(readField(info.primaryKey, entity))};
        return db.update(quote(info.name), values, quote(info.primaryKey.getName()) + "=?", args);
    }

    /** Deletes the row with the object's key. Returns the rows deleted. */
    public synchronized int delete(Object entity) {
        if (entity == null) return 0;
        TableInfo info = tableOf(entity.getClass());
        if (info.primaryKey == null) return 0;
        SQLiteDatabase db = helper.getWritableDatabase();
        ensureTable(db, info);
        String[] args = {toArg(readField(info.primaryKey, entity))};
        return db.delete(quote(info.name), quote(info.primaryKey.getName()) + "=?", args);
    }

    /** Deletes every row of the class's table. */
    public synchronized int delete(Class<?> claxx) {
        TableInfo info = tableOf(claxx);
        SQLiteDatabase db = helper.getWritableDatabase();
        ensureTable(db, info);
        return db.delete(quote(info.name), null, null);
    }

    /** Deletes the rows the builder matches (all rows when it has no condition). */
    public synchronized int delete(WhereBuilder where) {
        TableInfo info = tableOf(where.getTableClass());
        SQLiteDatabase db = helper.getWritableDatabase();
        ensureTable(db, info);
        return db.delete(quote(info.name), where.getWhereClause(), where.getWhereArgs());
    }

    /**
     * Reads the rows the builder selects into new objects. A statement SQLite refuses (e.g. an
     * unknown column) is logged and gives an empty list.
     */
    public synchronized <T> ArrayList<T> query(QueryBuilder<T> qb) {
        ArrayList<T> list = new ArrayList<>();
        TableInfo info = tableOf(qb.getQueryClass());
        SQLiteDatabase db = helper.getWritableDatabase();
        ensureTable(db, info);
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(quote(info.name));
        ArrayList<String> args = new ArrayList<>();
        if (qb.getWhereClause() != null) {
            sql.append(" WHERE ").append(qb.getWhereClause());
            String[] whereArgs = qb.getWhereArgs();
            if (whereArgs != null) {
                for (String a : whereArgs) args.add(a);
            }
        }
        if (qb.getOrderBy() != null) {
            sql.append(" ORDER BY ").append(qb.getOrderBy());
        }
        if (qb.hasLimit()) {
            sql.append(" LIMIT ? OFFSET ?");
            args.add(String.valueOf(qb.getLimitCount()));
            args.add(String.valueOf(qb.getLimitStart()));
        }
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql.toString(), args.toArray(new String[args.size()]));
            while (cursor.moveToNext()) {
                T item = newInstance(qb.getQueryClass());
                if (item == null) break;
                readRow(info, cursor, item);
                list.add(item);
            }
        } catch (SQLiteException e) {
            Log.e(TAG, "query failed: " + sql, e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return list;
    }

    // ---------------------------------------------------------------- table description

    private static final class TableInfo {
        String name;
        Field primaryKey;
        boolean autoIncrement;
        final List<Field> columns = new ArrayList<>();
    }

    private synchronized TableInfo tableOf(Class<?> claxx) {
        TableInfo info = tables.get(claxx);
        if (info != null) return info;
        info = new TableInfo();
        Table table = claxx.getAnnotation(Table.class);
        info.name = table != null ? table.value() : claxx.getSimpleName();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.isAnnotationPresent(Ignore.class) || !seen.add(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                if (pk != null && info.primaryKey == null) {
                    info.primaryKey = f;
                    info.autoIncrement = pk.value() == AssignType.AUTO_INCREMENT;
                }
                info.columns.add(f);
            }
        }
        tables.put(claxx, info);
        return info;
    }

    private void ensureTable(SQLiteDatabase db, TableInfo info) {
        if (createdTables.contains(info.name)) return;
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(info.name)).append(" (");
        boolean first = true;
        for (Field f : info.columns) {
            if (!first) sql.append(", ");
            first = false;
            sql.append(quote(f.getName())).append(' ').append(sqlType(f.getType()));
            if (f == info.primaryKey) {
                sql.append(" PRIMARY KEY");
                if (info.autoIncrement && isIntegral(f.getType())) sql.append(" AUTOINCREMENT");
            }
        }
        sql.append(')');
        db.execSQL(sql.toString());
        createdTables.add(info.name);
    }

    private static String sqlType(Class<?> t) {
        if (isIntegral(t) || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return "TEXT";
    }

    private static boolean isIntegral(Class<?> t) {
        return t == int.class || t == long.class || t == short.class || t == byte.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class;
    }

    // ---------------------------------------------------------------- object <-> row

    private ContentValues toValues(TableInfo info, Object entity) {
        ContentValues cv = new ContentValues();
        for (Field f : info.columns) {
            // Quoted, since Android writes the keys into the SQL as they are and a field may be
            // named like a keyword (desc).
            String col = quote(f.getName());
            Object v = readField(f, entity);
            Class<?> t = f.getType();
            if (v == null) {
                cv.putNull(col);
            } else if (t == int.class || t == Integer.class) {
                cv.put(col, (Integer) v);
            } else if (t == long.class || t == Long.class) {
                cv.put(col, (Long) v);
            } else if (t == short.class || t == Short.class) {
                cv.put(col, (Short) v);
            } else if (t == byte.class || t == Byte.class) {
                cv.put(col, (Byte) v);
            } else if (t == boolean.class || t == Boolean.class) {
                cv.put(col, ((Boolean) v) ? 1 : 0);
            } else if (t == float.class || t == Float.class) {
                cv.put(col, (Float) v);
            } else if (t == double.class || t == Double.class) {
                cv.put(col, (Double) v);
            } else if (t == String.class) {
                cv.put(col, (String) v);
            } else if (t == char.class || t == Character.class) {
                cv.put(col, String.valueOf(v));
            } else if (t == byte[].class) {
                cv.put(col, (byte[]) v);
            } else {
                cv.put(col, gson.toJson(v, f.getGenericType()));
            }
        }
        return cv;
    }

    private void readRow(TableInfo info, Cursor c, Object target) {
        for (Field f : info.columns) {
            int i = c.getColumnIndex(f.getName());
            if (i < 0) continue;
            Class<?> t = f.getType();
            try {
                if (c.isNull(i)) {
                    if (!t.isPrimitive()) f.set(target, null);
                } else if (t == int.class || t == Integer.class) {
                    f.set(target, c.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    f.set(target, c.getLong(i));
                } else if (t == short.class || t == Short.class) {
                    f.set(target, c.getShort(i));
                } else if (t == byte.class || t == Byte.class) {
                    f.set(target, (byte) c.getInt(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(target, c.getInt(i) != 0);
                } else if (t == float.class || t == Float.class) {
                    f.set(target, c.getFloat(i));
                } else if (t == double.class || t == Double.class) {
                    f.set(target, c.getDouble(i));
                } else if (t == String.class) {
                    f.set(target, c.getString(i));
                } else if (t == char.class || t == Character.class) {
                    String s = c.getString(i);
                    if (s != null && s.length() > 0) f.set(target, s.charAt(0));
                } else if (t == byte[].class) {
                    f.set(target, c.getBlob(i));
                } else {
                    Type type = f.getGenericType();
                    f.set(target, gson.fromJson(c.getString(i), type));
                }
            } catch (Exception e) {
                Log.w(TAG, "column " + f.getName() + " of " + info.name + " not read", e);
            }
        }
    }

    private static Object readField(Field f, Object entity) {
        try {
            return f.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeKey(Field f, Object entity, long rowId) {
        try {
            Class<?> t = f.getType();
            if (t == int.class || t == Integer.class) f.set(entity, (int) rowId);
            else if (t == long.class || t == Long.class) f.set(entity, rowId);
            else if (t == short.class || t == Short.class) f.set(entity, (short) rowId);
            else if (t == String.class) f.set(entity, String.valueOf(rowId));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isUnset(Object key) {
        if (key == null) return true;
        if (key instanceof Number) return ((Number) key).longValue() == 0;
        return key instanceof String && ((String) key).length() == 0;
    }

    private static String toArg(Object v) {
        return String.valueOf(v);
    }

    /** Builds an instance through the no-argument constructor, else the shortest one fed defaults. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> claxx) {
        try {
            Constructor<?> best = null;
            for (Constructor<?> c : claxx.getDeclaredConstructors()) {
                if (best == null || c.getParameterTypes().length < best.getParameterTypes().length) {
                    best = c;
                }
            }
            if (best == null) return null;
            best.setAccessible(true);
            Class<?>[] types = best.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = defaultValue(types[i]);
            }
            return (T) best.newInstance(args);
        } catch (Exception e) {
            Log.e(TAG, "cannot create " + claxx.getName(), e);
            return null;
        }
    }

    private static Object defaultValue(Class<?> t) {
        if (!t.isPrimitive()) return null;
        if (t == boolean.class) return false;
        if (t == char.class) return (char) 0;
        if (t == byte.class) return (byte) 0;
        if (t == short.class) return (short) 0;
        if (t == int.class) return 0;
        if (t == long.class) return 0L;
        if (t == float.class) return 0f;
        return 0d;
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }
}
