package com.nd.sdp.android.opencourses.excption;

/**
 * The server could not be reached.
 */
public class NetworkException extends Exception {

    /**
     * Its message is what the list's error tip shows.
     */
    public NetworkException(String message) {
        super(message);
    }
}
