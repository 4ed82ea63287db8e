/*
 * Jackson binds one page of homework entries here: count next to the items list. Each item's
 * snake_case keys (stu_homework_id, subject_code, correct_rate) map through @JsonProperty and the
 * rest by name.
 */
package com.nd.android.homework.model.remote.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A page of a student's homeworks.
 */
public class StudyHomeworkStatisticsDetailResponse {
    public int count;
    public List<Item> items;

    public static class Item {
        @JsonProperty("stu_homework_id")
        public String stuHomeworkId;
        public String date;
        @JsonProperty("subject_code")
        public String subjectCode;
        public boolean finished;
        @JsonProperty("correct_rate")
        public double correctRate;
    }
}
