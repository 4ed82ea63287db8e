package com.nd.android.homework.model.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * How many answers of a homework wait for revision, and whether its answers are published.
 */
public class ReviseSum {
    @JsonProperty("homework_id")
    public String homeworkId;
    @JsonProperty("revise_count")
    public int reviseCount;
    /**
     * Same 0/1 flag as PublishAnswer.answerPublish; an absent key reads as 0.
     */
    @JsonProperty("answer_publish")
    public int answerPublish;
}
