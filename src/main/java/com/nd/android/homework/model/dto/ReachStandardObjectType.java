package com.nd.android.homework.model.dto;

/**
 * A type of standard object of a subject.
 */
public class ReachStandardObjectType {
    /**
     * No annotations, so the JSON keys must match these field names exactly.
     */
    public String id;
    public String subject;
    public String title;
}
