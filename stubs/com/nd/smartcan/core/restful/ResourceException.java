// Stand-in for the maker's REST library error: a checked exception for a failed request.
package com.nd.smartcan.core.restful;

public class ResourceException extends Exception {

    public ResourceException(String message) {
        super(message);
    }
}
