/*
 * Request body holding many sub-card entries, each an id with an int status and a correct_mode,
 * all sent together in one correctDirectives request.
 */
package com.nd.android.homework.model.remote.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The correcting directives of a batch of sub-cards.
 */
public class CorrectDirectiveRequest {
    public List<SubCardDetail> items;

    public static class SubCardDetail {
        public String id;
        public int status;
        @JsonProperty("correct_mode")
        public int correctMode;
    }
}
