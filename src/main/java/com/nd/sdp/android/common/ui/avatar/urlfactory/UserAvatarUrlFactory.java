/*
 * Builds avatar URLs from a numeric uid string. The signed-in user's URL comes from
 * CsManager.getRealAvatar, while every other uid goes through UCManager.getAvatarWithUid. Both
 * results get "&ext=jpg" appended.
 */
package com.nd.sdp.android.common.ui.avatar.urlfactory;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.content.CsManager;

public class UserAvatarUrlFactory implements UrlFactory {

    /**
     * NDAvatarDisplay stores this id as a view tag and checks it to enable reloading on resume.
     */
    public static final String ID = "com.nd.sdp.common.avatar.user";

    public UserAvatarUrlFactory() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public String getUrl(String uid, int size) {
        boolean isCurUser = false;
        try {
            isCurUser = uid.equals(String.valueOf(UCManager.getInstance().getCurrentUserId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (isCurUser ?
                CsManager.getRealAvatar(Long.parseLong(uid), null, size)
                : UCManager.getInstance().getAvatarWithUid(Long.parseLong(uid), null, size)) + "&ext=jpg";
    }

    @Override
    public String getId() {
        return ID;
    }
}
