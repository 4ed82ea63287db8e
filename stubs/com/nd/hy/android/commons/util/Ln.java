// Stand-in for the maker's commons library logger: writes to android.util.Log.
package com.nd.hy.android.commons.util;

import android.util.Log;

public class Ln {

    public static void e(String msg, Object... args) {
        Log.e("Ln", args.length == 0 ? msg : String.format(msg, args));
    }
}
