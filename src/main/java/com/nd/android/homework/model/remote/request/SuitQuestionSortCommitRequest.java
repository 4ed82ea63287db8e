package com.nd.android.homework.model.remote.request;

import java.util.List;

/**
 * The preview questions in their new order.
 */
public class SuitQuestionSortCommitRequest {
    /**
     * The order of this list is the new order of the questions.
     */
    public List<String> ids;
}
