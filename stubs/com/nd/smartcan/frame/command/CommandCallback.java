// Stand-in for the frame library's command callback: the answer of an asynchronous call.
package com.nd.smartcan.frame.command;

public interface CommandCallback<T> {

    void onSuccess(T result);

    void onFail(Exception e);
}
