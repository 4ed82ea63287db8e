// Stand-in for the maker's mutual library: what a channel module reports about itself (its tag).
package com.nd.sdp.android.module.mutual.common;

public class EleComponentInfo {

    private final String mTag;

    public EleComponentInfo(String tag) {
        mTag = tag;
    }

    public String getTag() {
        return mTag;
    }
}
