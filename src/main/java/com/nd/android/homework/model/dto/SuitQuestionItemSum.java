package com.nd.android.homework.model.dto;

import java.util.List;

/**
 * The questions of a generated preview set, in their order.
 */
public class SuitQuestionItemSum {
    public int count;
    /**
     * List order carries meaning, so sort or filter only on a copy.
     */
    public List<SuitQuestionItem> items;
}
