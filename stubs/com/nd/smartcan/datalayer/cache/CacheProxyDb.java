// Stand-in for the maker's data layer cache: list records of an api are kept in the api's table, one row
// per record of the current member (nested objects flattened to "outer__inner" columns of numeric or text
// affinity, the whole record
// as JSON in _data), replaced by the value of the list's key field; each list key has its tick and expiry;
// detail answers are kept by uri.
package com.nd.smartcan.datalayer.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.datalayer.db.DbManager;
import com.nd.smartcan.datalayer.tools.MemberWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CacheProxyDb {

    private static final CacheProxyDb INSTANCE = new CacheProxyDb();

    public static CacheProxyDb instance() {
        return INSTANCE;
    }

    private SQLiteDatabase db() {
        SQLiteDatabase db = DbManager.instance().getDb();
        db.execSQL("CREATE TABLE IF NOT EXISTS _list_request (_list_key TEXT, _member_id TEXT, tick INTEGER, expire INTEGER, PRIMARY KEY (_list_key, _member_id))");
        db.execSQL("CREATE TABLE IF NOT EXISTS _detail_cache (uri TEXT, _member_id TEXT, data TEXT, time INTEGER, PRIMARY KEY (uri, _member_id))");
        return db;
    }

    public synchronized void updateListCache(String key, Api api, List<Object> data, Map<String, Object> global, Map<String, Object> info) {
        SQLiteDatabase db = db();
        String table = api.getTableName();
        String member = MemberWrapper.instance().getId();
        String keyField = (String) info.get("keyField");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _list_key TEXT, _member_id TEXT, _key TEXT, _data TEXT)");
        List<String> columns = columns(db, table);
        db.beginTransaction();
        try {
            for (Object record : data) {
                Map<String, Object> flat = new LinkedHashMap<String, Object>();
                flatten("", castMap(record), flat);
                Object keyValue = flat.get(keyField);
                db.execSQL("DELETE FROM " + table + " WHERE _list_key = ? AND _member_id = ? AND _key = ?",
                        new Object[]{key, member, String.valueOf(keyValue)});
                StringBuilder names = new StringBuilder("_list_key, _member_id, _key, _data");
                StringBuilder marks = new StringBuilder("?, ?, ?, ?");
                List<Object> values = new ArrayList<Object>();
                values.add(key);
                values.add(member);
                values.add(String.valueOf(keyValue));
                values.add(Json2Std.getObectMapper().writeValueAsString(record));
                for (Map.Entry<String, Object> entry : flat.entrySet()) {
                    if (!columns.contains(entry.getKey())) {
                        db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + entry.getKey()
                                + (entry.getValue() instanceof Number || entry.getValue() instanceof Boolean ? " NUMERIC" : " TEXT"));
                        columns.add(entry.getKey());
                    }
                    names.append(", ").append(entry.getKey());
                    marks.append(", ?");
                    values.add(entry.getValue());
                }
                db.execSQL("INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")", values.toArray());
            }
            db.setTransactionSuccessful();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void updateTickforListRequest(long tick, String key) {
        SQLiteDatabase db = db();
        String member = MemberWrapper.instance().getId();
        db.execSQL("INSERT OR IGNORE INTO _list_request (_list_key, _member_id, tick, expire) VALUES (?, ?, 0, 0)", new Object[]{key, member});
        db.execSQL("UPDATE _list_request SET tick = ? WHERE _list_key = ? AND _member_id = ?", new Object[]{tick, key, member});
    }

    public synchronized void updateExpireforListRequest(long expire, String key) {
        SQLiteDatabase db = db();
        String member = MemberWrapper.instance().getId();
        db.execSQL("INSERT OR IGNORE INTO _list_request (_list_key, _member_id, tick, expire) VALUES (?, ?, 0, 0)", new Object[]{key, member});
        db.execSQL("UPDATE _list_request SET expire = ? WHERE _list_key = ? AND _member_id = ?", new Object[]{expire, key, member});
    }

    /**
     * @return the tick stored for the list key, 0 when none
     */
    public synchronized long getTickForListRequest(String key) {
        Cursor cursor = db().rawQuery("SELECT tick FROM _list_request WHERE _list_key = ? AND _member_id = ?",
                new String[]{key, MemberWrapper.instance().getId()});
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * @return the detail answer kept for the uri when younger than expire seconds, else null
     */
    public synchronized String getDetailCache(String uri, long expire) {
        Cursor cursor = db().rawQuery("SELECT data FROM _detail_cache WHERE uri = ? AND _member_id = ? AND time > ?",
                new String[]{uri, MemberWrapper.instance().getId(), String.valueOf(System.currentTimeMillis() - expire * 1000)});
        try {
            return cursor.moveToNext() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public synchronized void updateDetailCache(String uri, String data) {
        db().execSQL("INSERT OR REPLACE INTO _detail_cache (uri, _member_id, data, time) VALUES (?, ?, ?, ?)",
                new Object[]{uri, MemberWrapper.instance().getId(), data, System.currentTimeMillis()});
    }

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> columns = new ArrayList<String>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static void flatten(String prefix, Map<String, Object> record, Map<String, Object> flat) {
        for (Map.Entry<String, Object> entry : record.entrySet()) {
            String name = prefix + entry.getKey().replaceAll("[^A-Za-z0-9_]", "_");
            Object value = entry.getValue();
            if (value instanceof Map) {
                flatten(name + "__", castMap(value), flat);
            } else if (!(value instanceof List)) {
                flat.put(name, value);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object value) {
        return (Map<String, Object>) value;
    }
}
