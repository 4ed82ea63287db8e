package com.nd.android.homework.model.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A page of the standard objects of one type.
 */
public class ReachStandardObjectSum {
    /**
     * Total across pages, per the class note; items carries only this page.
     */
    public int count;
    public List<Item> items;

    public static class Item {
        public String id;
        @JsonProperty("chapter_id")
        public String chapterId;
        public String title;
    }
}
