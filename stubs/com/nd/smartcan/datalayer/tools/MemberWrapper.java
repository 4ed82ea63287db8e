// Stand-in for the maker's data layer: the member (signed-in user) the cache rows belong to, taken from
// the account client's current user.
package com.nd.smartcan.datalayer.tools;

import com.nd.smartcan.accountclient.UCManager;

public class MemberWrapper {

    private static final MemberWrapper INSTANCE = new MemberWrapper();

    public static MemberWrapper instance() {
        return INSTANCE;
    }

    public String getId() {
        return String.valueOf(UCManager.getInstance().getCurrentUserId());
    }
}
