/*
 * A count and the chosen items; each item ties a standard object, its type and its reach
 * requirement together by id, with an int mode.
 */
package com.nd.android.homework.model.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The standard objects chosen for the reach-standard homework.
 */
public class ReachStandardObjDetailSum {
    public int count;
    public List<Item> items;

    public static class Item {
        public String id;
        @JsonProperty("std_obj_id")
        public String stdObjId;
        @JsonProperty("std_obj_type_id")
        public String stdObjTypeId;
        @JsonProperty("std_demand_id")
        public String stdDemandId;
        public int mode;
    }
}
