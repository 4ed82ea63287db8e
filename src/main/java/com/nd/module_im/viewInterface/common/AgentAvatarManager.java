/*
 * Agent avatars. getDisplayUri turns an agent uid into a content-service download URL built from
 * the agent's avatar path, with an optional size. The loader reaches that method through
 * AgentUrlFactory, which converts its requested pixel size with getCSFileSize.
 */
package com.nd.module_im.viewInterface.common;

import android.text.TextUtils;

import com.nd.sdp.android.common.ui.avatar.urlfactory.UrlFactory;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.content.CsManager;
import com.nd.smartcan.content.CsManager.CS_FILE_SIZE;

import nd.sdp.android.im.core.agent.AgentUserCom;

/**
 * 智能体的头像展示
 *
 */
public class AgentAvatarManager extends AbstractAvatarManager {
	public AgentAvatarManager(int defaultAvatarRes) {
		super(defaultAvatarRes);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public String getDisplayUri(String uid) {
		return getDisplayUri(uid, null);
	}

	@Override
	public String getDisplayUri(String uid, CS_FILE_SIZE size) {
		String result;
		// A null or empty uid gets the default drawable uri instead of a content-service URL.
		if (TextUtils.isEmpty(uid)) {
			result = getDefaultDisplayUri();
		} else {
			String sizeString = null;
			// A null size leaves sizeString null, so the URL carries no size parameter.
			if (size != null) {
				sizeString = size.toString();
			}
			result = CsManager.getDownCsUrlByStatic(
					AgentUserCom.getAgentAvatarPath(uid),
					null,
					sizeString,
					null,
					null,
					null
			);
		}
		return result;
	}

	@Override
	protected UrlFactory getUrlFactory() {
		// A new factory is created on each call.
		return new AgentUrlFactory(this);
	}
}
