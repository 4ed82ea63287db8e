// Stand-in for the maker's frame library: the failure of a data access object.
package com.nd.smartcan.frame.exception;

public class DaoException extends Exception {

    public DaoException(String message) {
        super(message);
    }

    public DaoException(String message, Throwable cause) {
        super(message, cause);
    }
}
