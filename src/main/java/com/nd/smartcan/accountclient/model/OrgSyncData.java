package com.nd.smartcan.accountclient.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Where an organisation's sync files lie: the content-service session and service, and the dentry ids
 * of the node file and the user file.
 */
public class OrgSyncData {

    /**
     * The field names follow the server's JSON keys. There are no setters, so Jackson fills these
     * private fields through the annotations.
     */
    @JsonProperty("session_id")
    private String mSessionId;

    @JsonProperty("service_name")
    private String mServiceName;

    @JsonProperty("node_dentry_id")
    private String mNodeDentryId;

    @JsonProperty("user_dentry_id")
    private String mUserDentryId;

    public String getSessionId() {
        return mSessionId;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public String getNodeDentryId() {
        return mNodeDentryId;
    }

    public String getUserDentryId() {
        return mUserDentryId;
    }
}
