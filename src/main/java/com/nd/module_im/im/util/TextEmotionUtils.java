package com.nd.module_im.im.util;

import android.text.Spannable;
import android.text.SpannableString;

/**
 * Turns a draft into editable text and back. Emotions stand in the text as their codes.
 */
public final class TextEmotionUtils {

    private TextEmotionUtils() {
    }

    public static Spannable toEmotionText(String text) {
        // Null becomes empty text, so the input never gets null.
        return new SpannableString(text == null ? "" : text);
    }

    /**
     * @return the text to keep as the draft, never null
     */
    public static String toDraftText(CharSequence text) {
        // Spans are dropped; only the plain characters are kept.
        return text == null ? "" : text.toString();
    }
}
