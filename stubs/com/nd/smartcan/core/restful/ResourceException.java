// Stand-in for the maker's REST library: the failure of a request. The server's error (code and
// message) comes as the extra error info; none means the server was not reached.
package com.nd.smartcan.core.restful;

public class ResourceException extends Exception {

    private final int mStatus;

    private final ExtraErrorInfo mExtraErrorInfo;

    public ResourceException(int status, String message, ExtraErrorInfo extraErrorInfo) {
        super(message);
        mStatus = status;
        mExtraErrorInfo = extraErrorInfo;
    }

    /**
     * @return the HTTP status, or 0 when the server was not reached
     */
    public int getStatus() {
        return mStatus;
    }

    /**
     * @return the server's error, or null when the server was not reached
     */
    public ExtraErrorInfo getExtraErrorInfo() {
        return mExtraErrorInfo;
    }

    public ResourceException(String message) {
        this(0, message, null);
    }
}
