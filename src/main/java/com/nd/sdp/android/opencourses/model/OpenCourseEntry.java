package com.nd.sdp.android.opencourses.model;

/**
 * One page of open courses from the open-course gateway: the same {total, items} shape as the
 * paged course list.
 */
public class OpenCourseEntry extends PageCourseResource {
}
