package com.nd.module_im;

/**
 * The IM module's session values.
 */
public final class IMGlobalVariable {

    private static volatile long sCurrentUid;

    private IMGlobalVariable() {
    }

    /**
     * @return the uid of the user logged in, 0 before a login
     */
    public static long getCurrentUid() {
        return sCurrentUid;
    }

    public static void setCurrentUid(long uid) {
        sCurrentUid = uid;
    }
}
