package com.nd.android.homework.model.remote.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The chapters and count of questions for a preview set.
 */
public class SmartQuestionCommitRequest {
    @JsonProperty("tmaterial_id")
    public String tmaterialId;
    @JsonProperty("chapter_ids")
    public List<String> chapterIds;
    public int count;
}
