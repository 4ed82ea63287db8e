package com.nd.sdp.userinfoview.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean(null);
    public static final String APPLICATION_ID = "com.nd.sdp.userinfoview.sdk";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    public static final String mGitHeadSha = "e6c6886a2e64df525dd0827bf8bf939751d4ee31";
    public static final String mGitRevision = "176";
    public static final String mPomVersion = "57";
    public static final String mSdpBuildBranch = "master";
    public static final String mVersionName = "0.5.7.uivsdk";
    public static final String mGitHeadShortSha = "e6c6886";
}
