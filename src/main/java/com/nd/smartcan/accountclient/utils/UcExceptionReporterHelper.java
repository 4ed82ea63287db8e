package com.nd.smartcan.accountclient.utils;

import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ResourceException;

/**
 * Reports a failed user-centre request with its trace id, so it can be found in the server's log.
 */
public final class UcExceptionReporterHelper {

    private static final String TAG = "UcExceptionReporter";

    private UcExceptionReporterHelper() {
    }

    public static void reportException(String traceId, ResourceException e) {
        // A failure without server error info is logged under code "network", which tells it apart
        // from the server's own codes.
        String code = e.getExtraErrorInfo() == null ? "network" : e.getExtraErrorInfo().getCode();
        Logger.e(TAG, "traceId=" + traceId + ", status=" + e.getStatus() + ", code=" + code + ", message=" + e.getMessage());
    }
}
