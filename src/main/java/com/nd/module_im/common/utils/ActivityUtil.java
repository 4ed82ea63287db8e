/*
 * Shows or hides the soft keyboard through the system InputMethodManager.
 */
package com.nd.module_im.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.nd.sdp.android.common.res.StyleUtils;

/**
 * Soft keyboard helpers.
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    public static void hideSoftInput(Context context) {
        // The context may be a theme wrapper around the activity, so it is unwrapped first.
        // Without an activity or a focused view there is no window token, and the call does
        // nothing.
        Activity activity = StyleUtils.contextThemeWrapperToActivity(context);
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as implicit, which the system may decline. The edit text
        // should already have focus for the keyboard to attach to it.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
