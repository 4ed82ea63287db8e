/*
 * Reads the application context from the framework's AppContextUtils and uses it to check whether
 * the app's manifest flags mark it debuggable.
 */
package com.nd.ent;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.nd.smartcan.frame.util.AppContextUtils;

/**
 * App上下文：由Application交给框架的上下文
 */
public final class EntAppContext {

    private EntAppContext() {
    }

    public static Context getContext() {
        return AppContextUtils.getContext();
    }

    /**
     * @return App是否可调试；还没有上下文时为false
     */
    public static boolean isAppDebuggable() {
        Context context = getContext();
        // The null check comes first, so a call made before the framework holds a context returns
        // false instead of throwing.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
