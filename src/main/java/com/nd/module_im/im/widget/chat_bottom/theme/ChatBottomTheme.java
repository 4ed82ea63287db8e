/*
 * Supplies the chat input bar's input background and cursor drawables from this module's
 * resources, loaded through ContextCompat so the lookup works across API levels.
 */
package com.nd.module_im.im.widget.chat_bottom.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;

import com.nd.module_im.R;

/**
 * The input bar's look: the input's background and the cursor.
 */
public class ChatBottomTheme {

    /**
     * The result here does not depend on editText; a subclass receives it if its background needs
     * the field.
     */
    public Drawable getInputBackground(Context context, EditText editText) {
        return ContextCompat.getDrawable(context, R.drawable.im_chat_input_bg);
    }

    public Drawable getCursorDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.im_chat_cursor);
    }
}
