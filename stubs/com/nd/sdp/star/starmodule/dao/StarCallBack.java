// Stand-in for the star module's request callback (a frame CommandCallback).
package com.nd.sdp.star.starmodule.dao;

import com.nd.smartcan.frame.command.CommandCallback;

public abstract class StarCallBack<T> implements CommandCallback<T> {

    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onFail(Exception e) {
    }
}
