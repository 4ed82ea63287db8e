/*
 * Jackson binds the course services' error body into this code and message pair, skipping unknown
 * fields; InternalServerException takes the message as its own.
 */
package com.nd.sdp.android.opencourses.service.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The error body of the course services: {"code": ..., "message": ...}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorEntry {

    @JsonProperty("code")
    private String code;

    @JsonProperty("message")
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only the message has a setter, so it can be replaced before it is shown.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
