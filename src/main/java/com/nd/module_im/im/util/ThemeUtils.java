package com.nd.module_im.im.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Theme helpers.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /**
     * @return the resource id the theme gives the attribute, or 0
     */
    public static int getAttrResourceId(Context context, int attr) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed; 0 means the theme lacks the attribute.
        return context.getTheme().resolveAttribute(attr, value, true) ? value.resourceId : 0;
    }
}
