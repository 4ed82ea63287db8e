package com.nd.module_im.common.utils;

/**
 * Text helpers.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * @return the length of the text in bytes as the effects count them: 1 for an ASCII character,
     * 2 for any other
     */
    public static int checkTextLength(CharSequence text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            // For example, "ab中" counts 1+1+2 = 4. A surrogate pair is two chars, so it counts 4.
            length += text.charAt(i) < 0x80 ? 1 : 2;
        }
        return length;
    }
}
