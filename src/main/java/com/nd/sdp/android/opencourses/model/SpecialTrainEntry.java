package com.nd.sdp.android.opencourses.model;

/**
 * Result of a special-train call of the course service (not served in this app).
 */
public class SpecialTrainEntry {
}
