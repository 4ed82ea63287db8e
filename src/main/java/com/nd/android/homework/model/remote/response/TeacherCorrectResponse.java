/*
 * Jackson fills this flat record of one homework from JSON. The snake_case counts and
 * answer_publish map through @JsonProperty, and id and title map by name.
 */
package com.nd.android.homework.model.remote.response;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A homework as its teacher sees it.
 */
public class TeacherCorrectResponse {
    public String id;
    public String title;
    @JsonProperty("subject_code")
    public String subjectCode;
    @JsonProperty("student_count")
    public int studentCount;
    @JsonProperty("submit_count")
    public int submitCount;
    @JsonProperty("answer_publish")
    public int answerPublish;
}
