/*
 * User avatars. Display URIs come from ContentServiceAvatarManager keyed by the numeric uid, and a
 * click notifies IMComponent. getUrlFactory returns null, so the base display and removeCache
 * paths use the loader's own user-avatar handling.
 */
package com.nd.module_im.viewInterface.common;

import android.content.Context;
import android.os.Bundle;

import com.nd.contentService.ContentServiceAvatarManager;
import com.nd.module_im.appFactoryComponent.IMComponent;
import com.nd.sdp.android.common.ui.avatar.urlfactory.UrlFactory;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.content.CsManager.CS_FILE_SIZE;

/**
 * 用户头像的管理
 *
 */
public class UserAvatarManager extends AbstractAvatarManager {

	public UserAvatarManager(int defaultAvatarRes) {
		super(defaultAvatarRes);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public void clickAvatar(Context activity, String uid, Bundle bundle) {
		IMComponent.notifyClickPortrait(activity, uid);
	}

	@Override
	public String getDisplayUri(String uid) {
		return getDisplayUri(uid, null);
	}

	@Override
	public String getDisplayUri(String uid, CS_FILE_SIZE size) {
		// A null size becomes SIZE_80, the same value as the base default.
		CS_FILE_SIZE userFileSize = size == null ? CS_FILE_SIZE.SIZE_80 : size;
		// Long.parseLong throws NumberFormatException for a null or non-numeric uid, and nothing
		// here catches it.
		return ContentServiceAvatarManager.getDisplayUri(Long.parseLong(uid), userFileSize);
	}

	@Override
	protected UrlFactory getUrlFactory() {
		// Null selects the no-factory branches in displayAvatar, getAvatarBitmap and removeCache.
		return null;
	}
}
