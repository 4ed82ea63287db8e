package com.nd.smartcan.accountclient;

import com.nd.smartcan.accountclient.dao.UserAvatarDao;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;
import com.nd.uc.authentication.AuthenticationManager;
import com.nd.uc.authentication.CurrentUser;

/**
 * The account client's entry: the current user of the user-centre session, the environment the app
 * runs against, and the users' avatar urls.
 */
public final class UCManager {

    /**
     * Created eagerly when the class loads; holds no state.
     */
    private static final UCManager INSTANCE = new UCManager();

    private UCManager() {
    }

    public static UCManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return the signed-in user's id, 0 when nobody is signed in
     */
    public long getCurrentUserId() {
        CurrentUser user = AuthenticationManager.getInstance().getCurrentUser();
        return user == null ? 0 : user.getUserId();
    }

    /**
     * @return the pre-production environment when the app runs against it, else production
     */
    public UCEnv getEnv() {
        // Any environment other than pre-formal, including an unset one, maps to Product.
        return AppFactory.instance().getConfigManager().getEnvironment() == ProtocolConstant.ENV_TYPE.PRE_FORMAL
                ? UCEnv.PreProduct : UCEnv.Product;
    }

    /**
     * @return the url of the user's avatar in the current environment (size 0 or less: the original)
     */
    public String getAvatarWithUid(long uid, String realm, int size) {
        // Uses a new UserAvatarDao on each call.
        return new UserAvatarDao().getAvatar(uid, realm, size);
    }
}
