package com.nd.android.homework.model.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Whether the answers of a homework are shown to its students (1) or not (0).
 */
public class PublishAnswer {
    /**
     * An absent key also yields 0, which reads as not shown.
     */
    @JsonProperty("answer_publish")
    public int answerPublish;
}
