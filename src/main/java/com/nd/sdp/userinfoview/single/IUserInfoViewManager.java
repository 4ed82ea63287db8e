package com.nd.sdp.userinfoview.single;

import android.view.LayoutInflater;

import java.util.List;
import java.util.Map;

/**
 * 用户信息视图的Java API
 */
public interface IUserInfoViewManager {

    /**
     * @return count个视图：缓存有效时立即填好，否则在用户信息服务应答后填上
     * @throws com.nd.sdp.userinfoview.sdk.UIVException 参数错误
     */
    List<UserInfoView> getUserInfoView(String component, long uid, Map<String, String> extraParams, int count, LayoutInflater inflater);

    /**
     * 让已有的视图改为显示另一个用户
     *
     * @throws com.nd.sdp.userinfoview.sdk.UIVException 参数错误
     */
    void bindUserInfoView(String component, long uid, Map<String, String> extraParams, List<UserInfoView> userInfoViewList);
}
