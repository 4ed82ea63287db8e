package com.nd.android.homework.model.remote.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The questions of a homework with the number of answers handed in.
 */
public class QuestionResponse {
    public int count;
    public List<Item> items;

    public static class Item {
        public String id;
        public int type;
        /**
         * How many answers were handed in for this one question.
         */
        @JsonProperty("submit_count")
        public int submitCount;
    }
}
