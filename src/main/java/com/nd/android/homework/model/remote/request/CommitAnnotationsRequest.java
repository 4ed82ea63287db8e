package com.nd.android.homework.model.remote.request;

import java.util.List;

/**
 * The teacher's annotations on a sub-card.
 */
public class CommitAnnotationsRequest {
    /**
     * The key is annotations as written; commitAnnotations sends the sub-card id separately.
     */
    public List<String> annotations;
}
