/*
 * Describes one caller's group view request: the info key to show, which items to build, their
 * defaults and inflater, the views already on screen, and the callback that receives the built
 * views. Requests are kept in a HashSet, so equal requests collapse into one entry.
 */
package com.nd.sdp.userinfoview.single.for_group;

import android.view.LayoutInflater;

import com.nd.sdp.userinfoview.sdk.InfoKey;
import com.nd.sdp.userinfoview.single.internal.view.types.IParticle;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 调用方的一个组视图请求。放在HashSet里，须按值实现equals/hashCode。
 */
public interface IRequest {

    InfoKey getInfoKey();

    /**
     * @return 2:头像  4:昵称  6:头像和昵称
     */
    int getViewType();

    DefaultAvatar getDefaultAvatar();

    DefaultNickname getDefaultNickname();

    LayoutInflater getLayoutInflater();

    /**
     * @return 当前显示的视图，可复用；可修改
     */
    Collection<IParticle> getUserInfoViews();

    /**
     * 视图已备好：把particles放进界面，oldParticles中剩下的未被复用
     */
    void ready(IRequest iRequest, ArrayList<IParticle> particles, Collection<IParticle> oldParticles);

    /**
     * 默认头像
     */
    class DefaultAvatar {
        public int mSize;
        public String mMask;
    }

    /**
     * 默认昵称，为空时显示uid
     */
    class DefaultNickname {
        public String mDefaultNickname;
        public Integer mFontSize;
        public String mFontColor;
        public String mBgColor;
    }
}
