package com.nd.android.homework.model.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * How many of a day's homeworks a student has finished.
 */
public class HomeworkProgress {
    public String date;
    @JsonProperty("subject_code")
    public String subjectCode;
    /**
     * Primitive ints: absent keys become 0, so anything dividing finished by total must handle 0.
     */
    public int total;
    public int finished;
}
