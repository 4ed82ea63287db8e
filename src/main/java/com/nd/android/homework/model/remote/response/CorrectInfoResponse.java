/*
 * Jackson binds a homework's correction sheet here: the homework id and version plus one SubCard
 * per item. The snake_case keys map through @JsonProperty and the other keys by field name.
 */
package com.nd.android.homework.model.remote.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The sub-cards of a homework to correct.
 */
public class CorrectInfoResponse {
    @JsonProperty("homework_id")
    public String homeworkId;
    public int version;
    /**
     * Null when the body has no items key, because Jackson then leaves the field at its default.
     */
    public List<SubCard> items;

    public static class SubCard {
        public String id;
        @JsonProperty("stu_homework_id")
        public String stuHomeworkId;
        @JsonProperty("question_id")
        public String questionId;
        public int status;
        @JsonProperty("correct_mode")
        public int correctMode;
        public List<String> annotations;
    }
}
