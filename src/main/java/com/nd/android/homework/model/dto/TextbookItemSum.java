/*
 * A count and the textbook items, each an id, a title and its category string.
 */
package com.nd.android.homework.model.dto;

import java.util.List;

/**
 * The textbooks of a category.
 */
public class TextbookItemSum {
    public int count;
    public List<Item> items;

    public static class Item {
        public String id;
        public String title;
        public String category;
    }
}
