package com.nd.android.homework.model.remote.response;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A student's tests of a subject, summed up.
 */
public class StudyClassworkStatisticsResponse {
    @JsonProperty("subject_code")
    public String subjectCode;
    @JsonProperty("exam_count")
    public int examCount;
    /**
     * A double, so an average such as 87.5 over two tests keeps its fraction.
     */
    @JsonProperty("average_score")
    public double averageScore;
}
