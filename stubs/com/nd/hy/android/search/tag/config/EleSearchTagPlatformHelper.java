// Stand-in for the maker's search-tag library: holds the platform settings while the module lives.
// The tag search screens themselves are not part of this app.
package com.nd.hy.android.search.tag.config;

import android.content.Context;

public class EleSearchTagPlatformHelper {

    private static EleSearchTagPlatform sPlatform;

    public static void onInit(Context context, EleSearchTagPlatform platform) {
        sPlatform = platform;
    }

    public static void afterInit() {
    }

    public static void onDestroy() {
        sPlatform = null;
    }
}
