/*
 * A count and a list of question items, each pairing an id and an int type with the student's
 * answer and the right answer.
 */
package com.nd.android.homework.model.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A list of questions with the student's answers.
 */
public class QuestionSum {
    public int count;
    public List<Item> items;

    public static class Item {
        public String id;
        public int type;
        @JsonProperty("stu_homework_id")
        public String stuHomeworkId;
        public String answer;
        @JsonProperty("right_answer")
        public String rightAnswer;
    }
}
