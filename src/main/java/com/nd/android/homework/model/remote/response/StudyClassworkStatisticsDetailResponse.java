/*
 * Jackson binds one page of test entries here: count next to the items list, with subject_code
 * mapped onto subjectCode and the other keys by name.
 */
package com.nd.android.homework.model.remote.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A page of a student's tests.
 */
public class StudyClassworkStatisticsDetailResponse {
    public int count;
    public List<Item> items;

    public static class Item {
        public String id;
        public String date;
        @JsonProperty("subject_code")
        public String subjectCode;
        public int score;
    }
}
