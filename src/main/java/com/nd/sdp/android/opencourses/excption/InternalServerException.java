package com.nd.sdp.android.opencourses.excption;

import com.nd.sdp.android.opencourses.service.api.ErrorEntry;

/**
 * The server answered an error body; its message is the one shown.
 */
public class InternalServerException extends Exception {

    private final ErrorEntry mErrorEntry;

    public InternalServerException(ErrorEntry errorEntry) {
        super(errorEntry.getMessage());
        mErrorEntry = errorEntry;
    }

    public ErrorEntry getErrorEntry() {
        return mErrorEntry;
    }
}
