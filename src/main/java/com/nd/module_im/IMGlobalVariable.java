package com.nd.module_im;

import com.nd.uc.ucsdkadapter.UCManager;

/**
 * The IM module's session values.
 */
public final class IMGlobalVariable {

    private IMGlobalVariable() {
    }

    /**
     * @return the uid of the user logged in, 0 before a login
     */
    public static long getCurrentUid() {
        // Read from UCManager on each call and never cached here.
        return UCManager.getInstance().getCurrentUserId();
    }
}
