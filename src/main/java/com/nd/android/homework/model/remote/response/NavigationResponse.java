package com.nd.android.homework.model.remote.response;

import java.util.List;

/**
 * The homework menu entries for the app's native version.
 */
public class NavigationResponse {
    public List<Item> items;

    /**
     * One menu entry: its code, the name it shows, and the url it opens.
     */
    public static class Item {
        public String code;
        public String name;
        public String url;
    }
}
