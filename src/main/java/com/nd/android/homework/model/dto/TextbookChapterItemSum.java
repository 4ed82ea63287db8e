/*
 * A count and the chapter items, each only an id and a title.
 */
package com.nd.android.homework.model.dto;

import java.util.List;

/**
 * The chapters of a textbook.
 */
public class TextbookChapterItemSum {
    public int count;
    public List<Item> items;

    public static class Item {
        public String id;
        public String title;
    }
}
