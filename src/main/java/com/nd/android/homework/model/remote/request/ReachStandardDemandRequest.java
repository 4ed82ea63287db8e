package com.nd.android.homework.model.remote.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The new reach requirement of a chosen standard object.
 */
public class ReachStandardDemandRequest {
    /**
     * The id being changed travels separately, as changeDemandCondition's reachStandardDemandId
     * argument.
     */
    @JsonProperty("std_demand_id")
    public String stdDemandId;
}
