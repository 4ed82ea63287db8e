package com.nd.android.homework.model.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A page of a student's test questions, with the total count.
 */
public class ClassworkDetailSum {
    /**
     * Total across all pages, so it can exceed items.size(); items holds only the requested page.
     */
    public int count;
    public List<Item> items;

    public static class Item {
        @JsonProperty("exam_id")
        public String examId;
        @JsonProperty("question_id")
        public String questionId;
        public String date;
        public boolean right;
    }
}
