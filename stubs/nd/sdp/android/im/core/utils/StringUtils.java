// Stand-in for the IM SDK's string helpers.
package nd.sdp.android.im.core.utils;

public class StringUtils {

    /**
     * The number a string holds, or 0 when it holds none.
     */
    public static long getLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
