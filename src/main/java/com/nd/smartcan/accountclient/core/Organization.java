/*
 * Organisation record read from the user centre's JSON: Jackson fills the private fields from
 * org_id, org_name and org_code through the annotations, and the getters expose them read-only.
 */
package com.nd.smartcan.accountclient.core;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An organisation of the user centre.
 */
public class Organization {

    @JsonProperty("org_id")
    private long mOrgId;

    @JsonProperty("org_name")
    private String mOrgName;

    @JsonProperty("org_code")
    private String mOrgCode;

    public long getOrgId() {
        return mOrgId;
    }

    public String getOrgName() {
        return mOrgName;
    }

    public String getOrgCode() {
        return mOrgCode;
    }
}
