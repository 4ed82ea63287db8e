/*
 * Unchecked exception for bad arguments, so callers need not declare it.
 */
package com.nd.sdp.userinfoview.sdk;

/**
 * 用户信息视图的参数错误
 */
public class UIVException extends RuntimeException {

    public UIVException(String message) {
        super(message);
    }
}
