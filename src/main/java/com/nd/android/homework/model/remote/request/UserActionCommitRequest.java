package com.nd.android.homework.model.remote.request;

/**
 * The content of the user's latest action.
 */
public class UserActionCommitRequest {
    public String content;
}
