// Stand-in for the maker's mutual library: argument keys of channel pages.
package com.nd.sdp.android.module.mutual.common;

public class Constants {
    public static final String CHANNEL_INFO = "CHANNEL_INFO";
}
