/*
 * Internal side of the single view manager: views register on attach and unregister on detach, and
 * the buffer delivers arriving infos through onInfos.
 */
package com.nd.sdp.userinfoview.single.internal.view;

import com.nd.sdp.userinfoview.sdk.internal.entity.DMUserInfo;
import com.nd.sdp.userinfoview.single.IUserInfoViewManager;

/**
 * 视图管理器的内部API：视图的挂上/取下，数据到达
 */
public interface IUserInfoViewManagerInternal extends IUserInfoViewManager {

    void add(IUserInfoViewInternal view);

    void remove(IUserInfoViewInternal view);

    void onInfos(DMUserInfo dmUserInfo);
}
