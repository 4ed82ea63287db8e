package com.nd.sdp.userinfoview.group;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean(null);
    public static final String APPLICATION_ID = "com.nd.sdp.userinfoview.group";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    public static final String mGitHeadSha = "f6300460e95353233518570e9ff7c8f3909894d9";
    public static final String mGitRevision = "183";
    public static final String mPomVersion = "57";
    public static final String mSdpBuildBranch = "master";
    public static final String mVersionName = "0.5.7.release";
    public static final String mGitHeadShortSha = "f630046";
}
