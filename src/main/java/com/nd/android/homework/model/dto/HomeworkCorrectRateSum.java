package com.nd.android.homework.model.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A student's homework correct rate per day, over a period.
 */
public class HomeworkCorrectRateSum {
    public int count;
    public List<Item> items;

    public static class Item {
        public String date;
        @JsonProperty("subject_code")
        public String subjectCode;
        @JsonProperty("correct_rate")
        public double correctRate;
    }
}
