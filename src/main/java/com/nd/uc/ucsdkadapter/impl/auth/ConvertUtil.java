package com.nd.uc.ucsdkadapter.impl.auth;

import com.nd.smartcan.core.restful.ResourceException;
import com.nd.uc.ucsdkadapter.core.AccountException;

/**
 * Turns the SDK's exceptions into the adapter's, keeping the server's error code.
 */
public class ConvertUtil {

    public static AccountException convertAccountException(ResourceException e) {
        // Keeps the message and the server's error info. The ResourceException itself is not
        // attached as the cause.
        return new AccountException(e.getMessage(), e.getExtraErrorInfo());
    }
}
