/*
 * Groups all items of one user for one component and set of extra parameters with a data status
 * and an update time; it is what the memory cache stores and query returns.
 */
package com.nd.sdp.userinfoview.sdk.internal.entity;

import java.util.List;
import java.util.Map;

/**
 * 一个用户在一个组件下的全部信息项，及其数据状态（{@link com.nd.sdp.userinfoview.sdk.Const.DataStatus}）
 */
public class DMUserInfo {
    private final String mComponentId;
    private final long mUid;
    private final Map<String, String> mExtraParam;
    private final int mDataStatus;
    /**
     * Stored as given, not copied, so later changes to the passed list show through; empty when
     * the service returned nothing for the user.
     */
    private final List<DBUserInfo> mUserInfoItemList;
    private final long mUpdateTime;

    public DMUserInfo(String componentId, long uid, Map<String, String> extraParam, int dataStatus,
                      List<DBUserInfo> userInfoItemList, long updateTime) {
        mComponentId = componentId;
        mUid = uid;
        mExtraParam = extraParam;
        mDataStatus = dataStatus;
        mUserInfoItemList = userInfoItemList;
        mUpdateTime = updateTime;
    }

    public String getComponentId() {
        return mComponentId;
    }

    public long getUid() {
        return mUid;
    }

    public Map<String, String> getExtraParam() {
        return mExtraParam;
    }

    public int getDataStatus() {
        return mDataStatus;
    }

    public List<DBUserInfo> getUserInfoItemList() {
        return mUserInfoItemList;
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }
}
