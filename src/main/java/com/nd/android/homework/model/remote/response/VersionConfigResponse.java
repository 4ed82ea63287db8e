/*
 * One setting as a key/value string pair, bound by Jackson from param_key and param_value.
 */
package com.nd.android.homework.model.remote.response;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A system setting.
 */
public class VersionConfigResponse {
    @JsonProperty("param_key")
    public String paramKey;
    @JsonProperty("param_value")
    public String paramValue;
}
