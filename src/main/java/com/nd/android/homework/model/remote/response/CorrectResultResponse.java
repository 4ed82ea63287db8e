package com.nd.android.homework.model.remote.response;

import java.util.List;

/**
 * The sub-cards that a correcting directive changed.
 */
public class CorrectResultResponse {
    /**
     * The count as the server reports it; it is not derived from items.
     */
    public int count;
    public List<String> items;
}
