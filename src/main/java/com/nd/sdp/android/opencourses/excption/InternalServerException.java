package com.nd.sdp.android.opencourses.excption;

import com.nd.sdp.android.opencourses.service.api.ErrorEntry;

/**
 * The server answered an error body; its message is the one shown.
 */
public class InternalServerException extends Exception {

    public InternalServerException(ErrorEntry errorEntry) {
        // The message is the server's own message and may be null.
        super(errorEntry.getMessage());
    }
}
