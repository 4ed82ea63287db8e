// Stand-in for the maker's frame library: a system error with a message for the user.
package com.nd.smartcan.frame.exception;

public class SysException extends Exception {

    public SysException(String message) {
        super(message);
    }
}
