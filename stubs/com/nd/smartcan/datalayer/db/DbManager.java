// Stand-in for the maker's data layer: the one SQLite database of the cache, in the app's databases dir
// (opened again when the app context changes).
package com.nd.smartcan.datalayer.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.nd.smartcan.frame.util.AppContextUtils;

public class DbManager {

    private static final DbManager INSTANCE = new DbManager();

    private SQLiteDatabase mDb;
    private Context mContext;

    public static DbManager instance() {
        return INSTANCE;
    }

    public synchronized SQLiteDatabase getDb() {
        Context context = AppContextUtils.getContext();
        if (mDb == null || !mDb.isOpen() || mContext != context) {
            mContext = context;
            mDb = context.openOrCreateDatabase("smartcan_datalayer.db", Context.MODE_PRIVATE, null);
        }
        return mDb;
    }
}
