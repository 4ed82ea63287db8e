/*
 * Permission name constants. The two custom ones are the application id plus a suffix, so they
 * change with BuildConfig.APPLICATION_ID. The other two are fixed platform permission names.
 */
package com.nd.smartcan.appfactory.demo;

public final class Manifest {

    public static final class permission {
        public static final String ACCESS_MOCK_LOCATION = "android.permission.ACCESS_MOCK_LOCATION";
        public static final String CORE_SERVICE = BuildConfig.APPLICATION_ID + ".permission.CORE_SERVICE";
        public static final String NOTIFY_SERVICE = BuildConfig.APPLICATION_ID + ".permission.NOTIFY_SERVICE";
        public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    }
}
