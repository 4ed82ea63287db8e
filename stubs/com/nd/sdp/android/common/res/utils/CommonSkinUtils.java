// Stand-in for the maker's skin library: a drawable of the app's current skin (the app's own resources).
package com.nd.sdp.android.common.res.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.nd.smartcan.frame.util.AppContextUtils;

public class CommonSkinUtils {

    /**
     * @return the drawable, or null when there is no context or no such drawable
     */
    public static Drawable getDrawable(int id) {
        try {
            return ContextCompat.getDrawable(AppContextUtils.getContext(), id);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
