// Stand-in for the maker's security library: the request that a MAC authorization is made for.
package com.nd.smartcan.core.security;

public interface IRequestDelegate {

    String getMethod();

    String getUrl();
}
