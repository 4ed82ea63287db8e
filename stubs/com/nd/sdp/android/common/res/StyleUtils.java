// Stand-in for the maker's style library: finds the activity under themed context wrappers.
package com.nd.sdp.android.common.res;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class StyleUtils {

    /**
     * @return the activity the context wraps, else the context itself
     */
    public static Context contextThemeWrapperToActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        return current instanceof Activity ? current : context;
    }
}
