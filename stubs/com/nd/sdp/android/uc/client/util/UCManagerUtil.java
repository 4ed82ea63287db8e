// Stand-in for the maker's user-centre client: the id of the signed-in user (0 while nobody is signed
// in; sign-in is not part of this module).
package com.nd.sdp.android.uc.client.util;

public class UCManagerUtil {

    public static long getUserId() {
        return 0L;
    }
}
