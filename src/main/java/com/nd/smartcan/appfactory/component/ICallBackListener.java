package com.nd.smartcan.appfactory.component;

/**
 * Receives the result of a page opened for a result.
 */
public interface ICallBackListener {
}
