// Stand-in for the maker's REST library: the error a server answered (its code, e.g.
// "UC/AUTH_FAILED", and its message).
package com.nd.smartcan.core.restful;

public class ExtraErrorInfo {

    private final String mCode;

    private final String mMessage;

    public ExtraErrorInfo(String code, String message) {
        mCode = code;
        mMessage = message;
    }

    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
