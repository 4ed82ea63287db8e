package com.nd.android.homework.model.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One question of a generated preview set.
 */
public class SuitQuestionItem {
    /**
     * Two ids: this entry's own id and the question it refers to.
     */
    public String id;
    @JsonProperty("question_id")
    public String questionId;
    @JsonProperty("chapter_id")
    public String chapterId;
}
