/*
 * Small helpers for flattening extra parameters and checking request arguments.
 */
package com.nd.sdp.userinfoview.sdk.internal.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * 用户信息工具
 */
public final class UIVSUtil {

    private UIVSUtil() {
    }

    /**
     * @return 按键排序的 k=v&amp;k2=v2，null或空为""
     */
    public static String flat(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // A TreeMap orders entries by key, so {b=2, a=1} gives a=1&b=2 whatever the source map's
        // order.
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            builder.append(builder.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }

    public static boolean validateUid(long uid) {
        // Only positive uids pass; 0 and negatives fail.
        return uid > 0;
    }

    public static boolean validateCount(int count) {
        return count >= 1;
    }
}
