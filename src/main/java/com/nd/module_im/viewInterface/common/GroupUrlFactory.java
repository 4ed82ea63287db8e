/*
 * Adapts GroupAvatarManager to the loader's UrlFactory. The requested pixel size becomes a
 * CS_FILE_SIZE, SIZE_120 when unmatched, and then a group avatar URL.
 */
package com.nd.module_im.viewInterface.common;

import com.nd.sdp.android.common.ui.avatar.urlfactory.UrlFactory;
import com.nd.sdp.imapp.fix.Hack;

class GroupUrlFactory implements UrlFactory {

	final GroupAvatarManager manager;

	GroupUrlFactory(GroupAvatarManager manager) {
		super();
		this.manager = manager;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public String getUrl(String uid, int requestedSize) {
		return manager.getDisplayUri(uid, manager.getCSFileSize(requestedSize));
	}

	@Override
	public String getId() {
		// Constant id, distinct from the agent and unknown factories' ids.
		return "com.nd.android.sdp.im.module_im.avatar.group";
	}
}
