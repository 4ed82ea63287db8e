// Stand-in for the maker's content-service library: a stored file (directory entry) of the content service.
package com.nd.smartcan.content.base.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Dentry {

    @JsonProperty("path")
    private String mPath;

    public String getPath() {
        return mPath;
    }
}
