package com.nd.android.homework.model.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The latest offline package for a native version, and whether the local one is older.
 */
public class OfflineVersionWrapper {
    /**
     * Ints in the reply, though getOfflineVersion takes both versions as Strings.
     */
    @JsonProperty("native_version")
    public int nativeVersion;
    @JsonProperty("html_version")
    public int htmlVersion;
    public String url;
    @JsonProperty("need_update")
    public boolean needUpdate;
}
