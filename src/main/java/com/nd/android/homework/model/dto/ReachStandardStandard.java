package com.nd.android.homework.model.dto;

/**
 * A reach requirement that a standard object type offers.
 */
public class ReachStandardStandard {
    /**
     * Plain fields with no annotations: the JSON keys are id and title as written.
     */
    public String id;
    public String title;
}
