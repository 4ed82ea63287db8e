// Stand-in for the maker's content-service library: gives the content-service session of a request.
package com.nd.smartcan.content.base.authorize;

import java.util.UUID;

public interface IGetSession {
    UUID getSession();
}
