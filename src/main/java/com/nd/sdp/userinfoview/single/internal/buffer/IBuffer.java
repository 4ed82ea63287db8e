package com.nd.sdp.userinfoview.single.internal.buffer;

import java.util.Map;

/**
 * 请求缓冲：把请求合并后交给用户信息服务，结果交给视图管理器
 */
public interface IBuffer {

    /**
     * @param count  视图数，-1为不定
     * @param status 0:无数据  1:数据过期，强制刷新
     */
    void postRequest(String component, long uid, Map<String, String> extraParams, int count, int status);
}
