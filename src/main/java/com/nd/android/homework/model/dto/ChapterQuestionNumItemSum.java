package com.nd.android.homework.model.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The number of questions of one textbook chapter.
 */
public class ChapterQuestionNumItemSum {
    @JsonProperty("tmaterial_id")
    public String tmaterialId;
    @JsonProperty("chapter_id")
    public String chapterId;
    /**
     * No annotation, so the JSON key must be exactly count; an absent key leaves 0.
     */
    public int count;
}
