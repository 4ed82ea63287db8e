// Stand-in for the maker's content-service library: a stored file (directory entry) of the content service.
package com.nd.smartcan.content.base.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Dentry {

    @JsonProperty("dentry_id")
    private String mDentryId;

    @JsonProperty("path")
    private String mPath;

    @JsonProperty("name")
    private String mName;

    public String getDentryId() {
        return mDentryId;
    }

    public String getPath() {
        return mPath;
    }

    public String getName() {
        return mName;
    }
}
