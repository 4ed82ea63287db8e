// Stand-in for the maker's search-tag library: its start and stop with the module. The tag search
// screens themselves are not part of this app, so it keeps nothing.
package com.nd.hy.android.search.tag.config;

import android.content.Context;

public class EleSearchTagPlatformHelper {

    public static void onInit(Context context, EleSearchTagPlatform platform) {
    }

    public static void afterInit() {
    }

    public static void onDestroy() {
    }
}
