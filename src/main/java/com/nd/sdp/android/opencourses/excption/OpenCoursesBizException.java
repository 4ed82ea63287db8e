package com.nd.sdp.android.opencourses.excption;

/**
 * A failed call whose error body could not be read.
 */
public class OpenCoursesBizException extends Exception {

    /**
     * OpenCourseManager fails the calls it does not serve with this.
     */
    public OpenCoursesBizException(String message) {
        super(message);
    }
}
