// Stand-in for the IM SDK's log helper: writes to android.util.Log.
package nd.sdp.android.im.core.utils;

import android.util.Log;

public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
