// Stand-in for the maker's data layer: the one SQLite database of the cache, in the app's databases dir.
package com.nd.smartcan.datalayer.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.nd.smartcan.frame.util.AppContextUtils;

public class DbManager {

    private static final DbManager INSTANCE = new DbManager();

    private SQLiteDatabase mDb;

    public static DbManager instance() {
        return INSTANCE;
    }

    public synchronized SQLiteDatabase getDb() {
        if (mDb == null || !mDb.isOpen()) {
            mDb = AppContextUtils.getContext().openOrCreateDatabase("smartcan_datalayer.db", Context.MODE_PRIVATE, null);
        }
        return mDb;
    }
}
