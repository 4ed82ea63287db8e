package com.nd.sdp.android.common.search_widget;

import com.nd.sdp.android.common.search_widget.provider.ISearchProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the search providers that modules register, by provider id. Each presenter creates its own
 * provider from the registered class, so it can destroy it with its screen.
 */
public enum SearchManager {
    INSTANCE;

    /**
     * A concurrent map, so registering and reading may happen on different threads at once.
     * Classes are stored rather than instances, so every presenter gets fresh providers.
     */
    private final Map<String, Class<? extends ISearchProvider>> searchProviderMap = new ConcurrentHashMap<>();

    /**
     * The registered providers; a module registers one with {@code put(id, ProviderClass.class)}.
     */
    public Map<String, Class<? extends ISearchProvider>> getSearchProviderMap() {
        return searchProviderMap;
    }
}
