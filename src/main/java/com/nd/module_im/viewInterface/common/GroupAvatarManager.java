/*
 * Group avatars. URLs come from the group avatar path via CsManager.getRealUrl, and SIZE_120 is
 * the default both for the no-size getDisplayUri and for displayAvatar's fallback. GroupUrlFactory
 * calls back into getDisplayUri with a size from getCSFileSize. Clicking an avatar opens the group
 * settings screen for the parsed group id.
 */
package com.nd.module_im.viewInterface.common;

import android.content.Context;
import android.os.Bundle;

import com.nd.module_im.common.utils.ToastUtils;
import com.nd.module_im.group.setting.activity.GroupSettingActivityLauncher;
import com.nd.sdp.android.common.res.StyleUtils;
import com.nd.sdp.android.common.ui.avatar.urlfactory.UrlFactory;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.content.CsManager;
import com.nd.smartcan.content.CsManager.CS_FILE_SIZE;

import nd.sdp.android.im.contact.group.GroupFactory;
import nd.sdp.android.im.core.utils.StringUtils;

/**
 * 群头像展示
 *
 */
public class GroupAvatarManager extends AbstractAvatarManager {
	public GroupAvatarManager(int defaultAvatarRes) {
		super(defaultAvatarRes);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public void clickAvatar(Context context, String uid, Bundle bundle) {
		// The uid is read as a numeric group id. A result of 0 is treated as invalid and reported
		// in a toast rather than opening settings.
		long gId = StringUtils.getLong(uid);
		if (gId == 0) {
			ToastUtils.display(context, "error gid:" + uid);
		} else {
			// The context may be a theme wrapper; StyleUtils resolves the Activity the launcher
			// needs.
			GroupSettingActivityLauncher.start(StyleUtils.contextThemeWrapperToActivity(context), gId);
		}
	}

	@Override
	public String getDisplayUri(String uid) {
		// Defaults to SIZE_120, whereas the agent manager passes null and the user manager falls
		// back to SIZE_80.
		return getDisplayUri(uid, CS_FILE_SIZE.SIZE_120);
	}

	@Override
	public String getDisplayUri(String uid, CS_FILE_SIZE size) {
		String sizeString = null;
		// A null size sends no size string to getRealUrl.
		if (size != null) {
			sizeString = size.toString();
		}
		return CsManager.getRealUrl(null, GroupFactory.getGroupAvatarPath(uid), null, sizeString, null, null, null);
	}

	@Override
	protected CS_FILE_SIZE getDefaultAvatarSize() {
		return CS_FILE_SIZE.SIZE_120;
	}

	@Override
	protected UrlFactory getUrlFactory() {
		return new GroupUrlFactory(this);
	}
}
