/*
 * Adapts AgentAvatarManager to the loader's UrlFactory. The requested pixel size goes through
 * getCSFileSize, so an unmatched size becomes SIZE_80, and then getDisplayUri produces the agent
 * URL.
 */
package com.nd.module_im.viewInterface.common;

import com.nd.sdp.android.common.ui.avatar.urlfactory.UrlFactory;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 智能体的 UrlFactory
 *
 */
class AgentUrlFactory implements UrlFactory {

	final AgentAvatarManager manager;

	AgentUrlFactory(AgentAvatarManager manager) {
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
		// Constant id, distinct from the group and unknown factories' ids.
		return "com.nd.android.sdp.im.module_im.avatar.agent";
	}
}
