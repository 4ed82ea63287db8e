// Stand-in for the maker's user-centre client: the id of the signed-in user of the user-centre session
// (0 while nobody is signed in).
package com.nd.sdp.android.uc.client.util;

import com.nd.uc.authentication.AuthenticationManager;
import com.nd.uc.authentication.CurrentUser;

public class UCManagerUtil {

    public static long getUserId() {
        CurrentUser user = AuthenticationManager.getInstance().getCurrentUser();
        return user == null ? 0L : user.getUserId();
    }
}
