/*
 * Request body listing the answers, each a question id sent under the question_id key together
 * with its answer string.
 */
package com.nd.android.homework.model.remote.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The answers of a student homework.
 */
public class AnswerResultRequest {
    public List<Answer> items;

    public static class Answer {
        @JsonProperty("question_id")
        public String questionId;
        public String answer;
    }
}
