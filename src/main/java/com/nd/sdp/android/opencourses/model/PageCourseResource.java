package com.nd.sdp.android.opencourses.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;

import java.util.List;

/**
 * One page of course results: items maps to a list of CourseResource and total is taken as given
 * from the JSON, so it need not equal the size of the list. A missing items key leaves
 * getCourseResources() returning null.
 */
public class PageCourseResource {
    @JsonProperty("items")
    private List<CourseResource> courseResources;

    @JsonProperty("total")
    private int total;

    public PageCourseResource() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public int getTotal() {
        return total;
    }

    public List<CourseResource> getCourseResources() {
        return courseResources;
    }
}
