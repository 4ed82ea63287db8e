package com.nd.android.homework.model.dto;

/**
 * A teaching material category (subject, edition and grade path).
 */
public class TeachingMaterialItemSum {
    /**
     * Encodes subject, edition and grade per the class note; keep it as received.
     */
    public String path;
    public String title;
}
