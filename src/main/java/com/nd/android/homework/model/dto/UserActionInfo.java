package com.nd.android.homework.model.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The latest action of the user of one type.
 */
public class UserActionInfo {
    @JsonProperty("action_type")
    public int actionType;
    public String content;
    /**
     * Primitive long, so an absent update_time reads as 0.
     */
    @JsonProperty("update_time")
    public long updateTime;
}
