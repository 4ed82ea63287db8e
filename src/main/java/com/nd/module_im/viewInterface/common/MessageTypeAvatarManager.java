/*
 * Routes avatar operations by the kind of id. Every method except clearCache asks
 * MessageEntity.getType to classify the uid string, then forwards the call with that type to the
 * AvatarManger singleton, which holds the per-type logic. No state is kept here. The outcome
 * depends entirely on how getType classifies the string and how the singleton treats that type.
 */
package com.nd.module_im.viewInterface.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.nd.module_im.common.singleton.AvatarManger;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.content.CsManager.CS_FILE_SIZE;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

/**
 * 统一处理根据消息ID获取头像类型的 头像管理器
 *
 */
public class MessageTypeAvatarManager implements IAvatarManager{

	public MessageTypeAvatarManager() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public void displayAvatar(String uid, ImageView imageView, boolean isCircle) {
		// The type is resolved on every call and not cached, so the same uid is classified again
		// each time.
		MessageEntity me = MessageEntity.getType(uid);
		AvatarManger.instance.displayAvatar(me, uid, imageView, isCircle);
	}

	@Override
	public void displayAvatar(String uid, ImageView imageView, boolean isCircle, DisplayImageOptions defaultOptions) {
		MessageEntity me = MessageEntity.getType(uid);
		// Options are forwarded unchanged with the resolved type.
		AvatarManger.instance.displayAvatar(me, uid, imageView, isCircle, defaultOptions);
	}

	@Override
	public void displayAvatar(String uid, ImageView imageView, boolean isCircle, CS_FILE_SIZE fileSize, DisplayImageOptions defaultOptions) {
		MessageEntity me = MessageEntity.getType(uid);
		AvatarManger.instance.displayAvatar(me, uid, imageView, isCircle, fileSize, defaultOptions);
	}

	@Override
	public void clickAvatar(Context activity, String uid, Bundle bundle) {
		// The bundle is not forwarded; the singleton's clickAvatar takes only the type, uid and
		// context.
		MessageEntity me = MessageEntity.getType(uid);
		AvatarManger.instance.clickAvatar(me, uid, activity);
	}

	@Override
	public Bitmap getAvatarBitmap(Context context, String userUri) {
		// The bitmap is whatever the singleton returns for this type.
		MessageEntity me = MessageEntity.getType(userUri);
		return AvatarManger.instance.getAvatarBitmap(me, context, userUri);
	}

	@Override
	public void removeCache(String uid) {
		MessageEntity me = MessageEntity.getType(uid);
		// Only the entry for this uid's resolved type is removed.
		AvatarManger.instance.removeCache(me, uid);
	}

	/**
	 * Unlike removeCache, this is not forwarded; nothing is cleared.
	 */
	@Override
	public void clearCache() {
		// do nothing
	}

	@Override
	public String getDisplayUri(String uid) {
		MessageEntity me = MessageEntity.getType(uid);
		// Both getDisplayUri overloads follow the same classify-then-forward pattern; this one
		// passes no size.
		return AvatarManger.instance.getDisplayUri(me, uid);
	}

	@Override
	public String getDisplayUri(String uid, CS_FILE_SIZE size) {
		MessageEntity me = MessageEntity.getType(uid);
		return AvatarManger.instance.getDisplayUri(me, uid, size);
	}
}
