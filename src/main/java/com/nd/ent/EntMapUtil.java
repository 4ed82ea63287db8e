/*
 * Map helpers that treat a null map like an empty one, both when comparing and when copying.
 */
package com.nd.ent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Map工具
 */
public final class EntMapUtil {

    private EntMapUtil() {
    }

    /**
     * null与空Map相等
     */
    public static boolean mapEqual(Map<?, ?> a, Map<?, ?> b) {
        boolean emptyA = a == null || a.isEmpty();
        boolean emptyB = b == null || b.isEmpty();
        // When either side is empty, the maps match only if both are: null and an empty map give
        // true, while null and {a=1} give false.
        if (emptyA || emptyB) {
            return emptyA && emptyB;
        }
        return a.equals(b);
    }

    /**
     * @return 不可修改的副本，null给空Map
     */
    public static Map<String, String> getUnmodifiableCopyMap(Map<String, String> map) {
        // The HashMap copy keeps later changes to the caller's map from showing through the
        // returned view.
        return map == null ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(map));
    }
}
