// Stand-in for the maker's page-frame library: the holder of the app context a module reads its
// strings from.
package com.nd.hy.android.hermes.frame.base;

import android.content.Context;

public class AppContextUtil {

    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static String getString(int resId) {
        return sContext.getString(resId);
    }
}
