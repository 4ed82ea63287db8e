package com.nd.sdp.userinfoview.sdk;

import com.nd.sdp.userinfoview.sdk.internal.entity.DMUserInfo;

import java.util.List;
import java.util.Map;

/**
 * 用户信息的数据操作：内存缓存与用户信息服务
 */
public interface IUIVSOperator {

    /**
     * @return 内存缓存中的用户信息，没有时为null
     */
    DMUserInfo onMemory(String component, long uid, Map<String, String> extraParams);

    /**
     * 向用户信息服务查询（最多{@link Const#MAX_REQUEST_UID_COUNT}个uid），结果存入内存缓存
     *
     * @return 每个uid一条，服务没有的uid为空列表
     */
    List<DMUserInfo> query(String component, Map<String, String> extraParams, List<Long> uids) throws Exception;
}
