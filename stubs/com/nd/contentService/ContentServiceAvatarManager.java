// Stand-in for the maker's content-service avatar helper: a user's avatar url at a size, the same url
// the avatar library's user factory builds (so dropping its cache drops this one).
package com.nd.contentService;

import com.nd.sdp.android.common.ui.avatar.urlfactory.UserAvatarUrlFactory;
import com.nd.smartcan.content.CsManager;

public class ContentServiceAvatarManager {

    public static String getDisplayUri(long uid, CsManager.CS_FILE_SIZE size) {
        return new UserAvatarUrlFactory().getUrl(String.valueOf(uid), size.getSize());
    }
}
