package com.nd.ent.log;

import com.nd.sdp.imapp.fix.Hack;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.nd.ent.log";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "0.0.5.entlog";
  public static final String mGitHeadSha = "17cbbe2206f204b7a68d2531f39fb480ebc26f29";
  public static final String mGitRevision = "8";
  public static final String mGitHeadShortSha = "17cbbe2";
  public static final String mSdpBuildBranch = "unknown";
  public static final String mPomVersion = "5";
  public static final String mVersionName = "0.0.5.entlog";

  public BuildConfig() {
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }
}
