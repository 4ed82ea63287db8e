// Stands in for the maker's partial-skin library: resources of the current skin (here: the app's own).
package com.nd.sdp.android.common.res.partialSkin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class PartialSkinUtils {

    private PartialSkinUtils() {
    }

    public static int getDimensionPixelSize(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
