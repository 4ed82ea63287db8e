/*
 * Server clock, both as current_time text and as a numeric timestamp.
 */
package com.nd.android.homework.model.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The server's current time.
 */
public class ServerTime {
    @JsonProperty("current_time")
    public String currentTime;
    public long timestamp;
}
