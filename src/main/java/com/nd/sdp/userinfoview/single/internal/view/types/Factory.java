/*
 * Picks the particle for an item by its type: the avatar type gets an image particle, and every
 * other type gets a text particle, unknown types and a null type included.
 */
package com.nd.sdp.userinfoview.single.internal.view.types;

import android.content.Context;
import android.view.ViewGroup;

import com.nd.sdp.userinfoview.sdk.internal.entity.DBUserInfo;

/**
 * 头像项给图片视图，其它项给文字视图
 */
public class Factory implements IFactory {

    @Override
    public IParticle get(Context context, DBUserInfo dbUserInfo, ViewGroup parent) {
        if (DBUserInfo.TYPE_AVATAR.equals(dbUserInfo.getType())) {
            return new AvatarParticle(context);
        }
        return new NameParticle(context);
    }
}
