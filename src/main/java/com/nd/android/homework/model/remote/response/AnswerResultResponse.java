package com.nd.android.homework.model.remote.response;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The result of a student homework's answers.
 */
public class AnswerResultResponse {
    /**
     * Maps the snake_case JSON key onto the camelCase field.
     */
    @JsonProperty("stu_homework_id")
    public String stuHomeworkId;
    public int total;
    public int correct;
    public int score;
}
