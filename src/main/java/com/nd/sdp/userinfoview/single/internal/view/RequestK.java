/*
 * Immutable record of one getUserInfoView result that is waiting for data: the key it was
 * requested with, the views it produced, and the creation id it was made under.
 */
package com.nd.sdp.userinfoview.single.internal.view;

import com.nd.sdp.userinfoview.sdk.InfoKey;
import com.nd.sdp.userinfoview.single.UserInfoView;

import java.util.List;

/**
 * 等待数据的一组视图（一次getUserInfoView的结果）
 */
class RequestK {
    private final InfoKey mInfoKey;
    private final List<UserInfoView> mViews;
    private final long mCreateId;

    RequestK(InfoKey infoKey, List<UserInfoView> views, long createId) {
        mInfoKey = infoKey;
        mViews = views;
        mCreateId = createId;
    }

    InfoKey getInfoKey() {
        return mInfoKey;
    }

    List<UserInfoView> getViews() {
        return mViews;
    }

    long getCreateId() {
        return mCreateId;
    }
}
