package com.nd.uc.ucsdkadapter.model;

/**
 * 服务端会话: the session the server opened for a purpose (SESSIONTYPE_*).
 */
public class SessionResult {

    /**
     * "" when the server response had no session_id.
     */
    private final String mSessionId;

    public SessionResult(String sessionId) {
        mSessionId = sessionId;
    }

    public String getSessionId() {
        return mSessionId;
    }
}
