// Stand-in for the IM SDK's log helper: writes to android.util.Log.
package nd.sdp.android.im.core.utils;

import android.util.Log;

public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Logs the message with the caller's stack, depth frames deep.
     */
    public static void printInvokeStack(String msg, int depth) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        StringBuilder text = new StringBuilder(msg);
        for (int i = 1; i < stack.length && i <= depth; i++) {
            text.append("\n\tat ").append(stack[i]);
        }
        Log.w("IMInvokeStack", text.toString());
    }
}
