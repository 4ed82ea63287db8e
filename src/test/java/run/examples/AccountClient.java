package run.examples;

import android.app.Activity;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.dao.OrganizationIncrementCacheDao;
import com.nd.smartcan.accountclient.dao.UserAvatarDao;
import com.nd.uc.authentication.AuthenticationManager;

import run.RunApp;

/**
 * The account client as the account module calls it: signed in as "teacher" (as the login page does when
 * nobody is), it syncs the teacher's organisation, then uploads an avatar and gives its urls.
 */
public class AccountClient implements RunApp.Example {

    @Override
    public Object run(Activity host) throws Exception {
        // Log in only when nobody is signed in, as the login page does; a user already signed in
        // is kept, and the uid below is theirs.
        if (AuthenticationManager.getInstance().getCurrentUser() == null) {
            AuthenticationManager.getInstance().login("teacher", "teacher123", null, null, null);
        }
        // Read after the login, so this is the signed-in user's id whose avatar is set and fetched
        // below.
        long uid = UCManager.getInstance().getCurrentUserId();
        long orgId = 481036337156L;
        OrganizationIncrementCacheDao orgs = new OrganizationIncrementCacheDao();
        // Synchronised before the same dao is asked for the organisation's name and counts in the
        // result.
        orgs.triggerSynchronize(orgId);
        UserAvatarDao avatars = new UserAvatarDao();
        String path = avatars.setAvatar(uid, new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}, null);
        return "user " + uid + " env " + UCManager.getInstance().getEnv()
                + "; org " + orgs.get(orgId).getOrgName() + ": " + orgs.getSubNodeAmount(orgId) + " nodes, "
                + orgs.getUserAmount(orgId) + " users; avatar stored at " + path
                + ", url " + UCManager.getInstance().getAvatarWithUid(uid, null, 160)
                + ", original " + avatars.getRealAvatar(uid, null);
    }
}
