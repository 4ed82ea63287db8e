/*
 * Manager for group views: callers post, add or remove requests, and the buffer feeds each
 * arriving user info in through onInfos.
 */
package com.nd.sdp.userinfoview.single.for_group;

import com.nd.sdp.userinfoview.sdk.internal.entity.DMUserInfo;

/**
 * 组视图管理器：调用方的请求先拿到默认或缓存的视图，数据到达后再拿到新的
 */
public interface IViewManagerG {

    void post(IRequest iRequest);

    /**
     * 同post，但已在等待的请求不再发起
     */
    void add(IRequest iRequest);

    void remove(IRequest iRequest);

    void onInfos(DMUserInfo dmUserInfo);
}
