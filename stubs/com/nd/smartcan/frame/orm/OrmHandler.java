// Stand-in for the frame library's ORM entry point: holds the app's database helper.
package com.nd.smartcan.frame.orm;

import android.content.Context;

import com.nd.smartcan.frame.util.AppContextUtils;

public class OrmHandler {

    private static final String DATABASE_NAME = "smartcan_orm.db";

    private static OrmDatabaseHelper sHelper;

    /**
     * @return the helper over the app's database, or null while the app has no context
     */
    public static synchronized OrmDatabaseHelper getOrmDatabaseHelper() {
        Context context = AppContextUtils.getContext();
        if (sHelper == null && context != null) {
            sHelper = new OrmDatabaseHelper(context, DATABASE_NAME, 1);
        }
        return sHelper;
    }
}
