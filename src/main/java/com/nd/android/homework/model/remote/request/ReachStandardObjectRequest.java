package com.nd.android.homework.model.remote.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A standard object chosen with its reach requirement.
 */
public class ReachStandardObjectRequest {
    @JsonProperty("std_obj_id")
    public String stdObjId;
    @JsonProperty("std_obj_type_id")
    public String stdObjTypeId;
    @JsonProperty("std_demand_id")
    public String stdDemandId;
    /**
     * An unset mode is sent as 0, since a primitive int cannot be null.
     */
    public int mode;
}
