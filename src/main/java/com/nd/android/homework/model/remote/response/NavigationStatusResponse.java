package com.nd.android.homework.model.remote.response;

import java.util.List;

/**
 * The badge status of each homework menu entry.
 */
public class NavigationStatusResponse {
    public List<Item> items;

    /**
     * The badge status of the menu entry with the same code.
     */
    public static class Item {
        public String code;
        public int status;
    }
}
