package com.nd.sdp.android.common.search_widget.utils;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /**
     * The first {@code count} items (or all, if fewer) as a new list.
     */
    public static <T> List<T> limit(List<T> list, int count) {
        // Count is clamped to 0..size, so a negative count gives an empty list and a large one
        // gives everything.
        return new ArrayList<>(list.subList(0, Math.max(0, Math.min(count, list.size()))));
    }
}
