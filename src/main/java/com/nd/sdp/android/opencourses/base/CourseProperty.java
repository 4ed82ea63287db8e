/*
 * Immutable filter and switches for the open-course page. It is Serializable so it can travel in
 * an Intent extra and a fragment arguments bundle; OpenCourseFragment turns its tag and type ids
 * into the request filter.
 */
package com.nd.sdp.android.opencourses.base;

import java.io.Serializable;

/**
 * What the main open-course page shows: the tag and type filter, and the component's switches.
 */
public class CourseProperty implements Serializable {

    /**
     * Either id may be null; OpenCourseFragment places both into the filter array exactly as they
     * are.
     */
    private final String mTagId;
    private final String mTypeId;
    private final boolean mHasSearchCourse;
    private final boolean mIsOpenCourse;

    public CourseProperty(String tagId, String typeId, boolean hasSearchCourse, boolean isOpenCourse) {
        mTagId = tagId;
        mTypeId = typeId;
        mHasSearchCourse = hasSearchCourse;
        mIsOpenCourse = isOpenCourse;
    }

    public String getTagId() {
        return mTagId;
    }

    public String getTypeId() {
        return mTypeId;
    }

    public boolean isHasSearchCourse() {
        return mHasSearchCourse;
    }

    public boolean isOpenCourse() {
        return mIsOpenCourse;
    }
}
