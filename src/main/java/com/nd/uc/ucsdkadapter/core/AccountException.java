package com.nd.uc.ucsdkadapter.core;

import com.nd.smartcan.core.restful.ExtraErrorInfo;

/**
 * 业务异常: a failed account operation, with the server's error (null when it was not reached).
 */
public class AccountException extends Exception {

    /**
     * Null when the server was not reached, so callers must check before reading the error code.
     */
    private final ExtraErrorInfo mErrorInfo;

    public AccountException(String message, ExtraErrorInfo errorInfo) {
        super(message);
        mErrorInfo = errorInfo;
    }

    public ExtraErrorInfo getErrorInfo() {
        return mErrorInfo;
    }
}
