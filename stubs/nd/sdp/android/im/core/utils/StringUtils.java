// Stands in for the IM SDK's string helpers.
package nd.sdp.android.im.core.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @return the number in the text, or 0 when it holds none
     */
    public static long getLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
