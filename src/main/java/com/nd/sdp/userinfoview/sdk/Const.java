/*
 * Holds constants for the user-info view SDK, including cache lifetime, request limits, preference
 * file and key names, event keys, HTTP header names and the query API path template.
 */
package com.nd.sdp.userinfoview.sdk;

public final class Const {

    /**
     * 默认缓存头像有效时间为1天。单位：秒
     */
    public static final int DEFAULT_EXPIRATION_SECOND = 86400;
    /**
     * 最大请求串id的数量
     */
    public static final int MAX_REQUEST_UID_COUNT = 20;
    /**
     * 86400 s × 1000 gives 86,400,000 ms. The long literal keeps the product in long arithmetic,
     * so a larger second count cannot overflow int.
     */
    public static final long EXPIRE_DURATION = DEFAULT_EXPIRATION_SECOND * 1000L;
    public static final String INVALID_DENTRY_ID = "-1";
    public static final String SEPARATOR = "@@";
    public static final String PROPERTY_CACHE_EXPIRATION_SECOND = "uv_cache_expiration_second";
    public static final String UNKNOWN_HOST = "unknown_host";
    /**
     * sp file name
     */
    public static final String SP_FILE = "user-info-view";
    /**
     * A format pattern in which %d takes an integer. For example, 3 yields
     * "interception_log_list_3".
     */
    public static final String SP_INTERCEPTION_LOG = "interception_log_list_%d";
    public static final String HOST = "host";
    public static final String PLATFORM = "Android";
    public static final String COMPONENT_ID = "com.nd.sdp.component.userinfo-view-single-app";
    public static final String EVENT_KEY_COMPONENT = "component";
    public static final String EVENT_KEY_UID = "uid";
    public static final String EVENT_CLICK_PERSON_AVATAR = "uv_on_click_person_avatar";
    public static final String EVENT_CLICK_PERSON_AVATAR_PRE = "uiv_click_avatar_pre";
    public static final String EVENT_CLICK_PERSON_AVATAR_PRE_RESULT = "uiv_click_avatar_pre_result";
    public static final int INVALID_UID = -1;
    public static final String TAG_PREFIX = "UIV";
    public static final String HTTP_HEAD_SDK_GIT_REVERSION = "uivs-git-revision";
    public static final String HTTP_HEAD_SDK_POM_VERSION = "uivs-pom-version";
    public static final String KEY_NEW_LANG = "new_lang";

    private Const(){
    }
    /**
     * Four distinct int codes, 0 to 3. Code comparing statuses relies on these exact values.
     */
    public static final class DataStatus{
        public static final int NO_CACHE = 0;
        public static final int NO_REFRESH = 1;
        public static final int NORMAL = 2;
        public static final int CACHE_EXPIRE = 3;
    }

    public static final class Api{
        /**
         * ${component} and ${platform} are placeholders in the path and query string that must be
         * substituted before the request is sent.
         */
        public static final String USER_INFO = "/users/${component}/infos/actions/query?platform=${platform}";

        private Api(){
        }
    }

}
