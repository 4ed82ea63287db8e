package com.nd.uc.ucsdkadapter;

/**
 * token失效监听器: the server refused the session's token; the user must log in again.
 */
public interface OnInvalidTokenListener {

    /**
     * uid is the user whose token the server refused.
     */
    void onInvalidToken(long uid);
}
