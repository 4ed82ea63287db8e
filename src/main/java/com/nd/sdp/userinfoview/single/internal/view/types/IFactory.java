package com.nd.sdp.userinfoview.single.internal.view.types;

import android.content.Context;
import android.view.ViewGroup;

import com.nd.sdp.userinfoview.sdk.internal.entity.DBUserInfo;

/**
 * 按信息项的类型造视图
 */
public interface IFactory {

    /**
     * @param parent 将放入的父视图，可为null
     * @return 不为null
     */
    IParticle get(Context context, DBUserInfo dbUserInfo, ViewGroup parent);
}
