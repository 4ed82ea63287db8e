package com.nd.android.homework.model.remote.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One answer saved while the student works.
 */
public class AnswerSaveRequest {
    /**
     * The annotation fixes the JSON key, so the Java field can be renamed freely.
     */
    @JsonProperty("question_id")
    public String questionId;
    public String answer;
}
