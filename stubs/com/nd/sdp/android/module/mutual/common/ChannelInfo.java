// Stand-in for the maker's mutual library: the title of a channel page, handed in its arguments.
package com.nd.sdp.android.module.mutual.common;

import java.io.Serializable;

public class ChannelInfo implements Serializable {

    private final String mTitle;

    public ChannelInfo(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }
}
