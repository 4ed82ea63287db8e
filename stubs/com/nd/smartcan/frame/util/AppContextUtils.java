// Stand-in for the maker's frame library holder of the application context.
package com.nd.smartcan.frame.util;

import android.content.Context;

public class AppContextUtils {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context;
    }
}
