/*
 * View for one info item; ViewImpl keeps reusing a particle for as long as the item type it
 * reports stays the same.
 */
package com.nd.sdp.userinfoview.single.internal.view.types;

import android.view.View;

import com.nd.sdp.userinfoview.sdk.internal.entity.DBUserInfo;

/**
 * 一个信息项的视图
 */
public interface IParticle {

    void setDbUserInfo(DBUserInfo dbUserInfo);

    /**
     * @return 所显示信息项的类型，同{@link DBUserInfo#getType()}
     */
    String getDbUserInfoType();

    View getView();
}
